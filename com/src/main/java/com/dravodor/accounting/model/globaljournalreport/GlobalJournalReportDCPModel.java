/*
 * Describes the global journal report's data fields, printed parameters and costing-split
 * subreport, and keeps them in one shared instance. initialize fills one field map of row values
 * and one parameter map of static texts, column headers and template parameters. It appends each
 * map to a list inherited from DCPModel and registers the subreport model. Only then does it hand
 * over to the base class initialization.
 */
package com.dravodor.accounting.model.globaljournalreport;

import com.dravodor.accounting.model.roughbookandjournal.CostingSplitSubReportDCPModel;
import com.dravodor.accounting.persistency.financialyear.FinancialyearContainerInfo;
import com.dravodor.accounting.persistency.nlentry.NlentryContainerInfo;
import com.dravodor.accounting.persistency.nomledgeritem.NomledgeritemContainerInfo;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainerInfo;
import com.dravodor.common.persistency.company.CompanyaddressContainerInfo;
import com.dravodor.common.persistency.currency.CurrencyContainerInfo;
import com.dravodor.dao.dcp.DCPModel;
import com.dravodor.dao.dcp.FieldMapModel;

import java.util.Map;
import java.util.TreeMap;

public class GlobalJournalReportDCPModel extends DCPModel {

	/**
	 * Created eagerly when the class is loaded, and never reassigned, so getInstance always
	 * returns this one model and every caller shares the maps it fills.
	 */
	private static GlobalJournalReportDCPModel mInstance = new GlobalJournalReportDCPModel();

	public static GlobalJournalReportDCPModel getInstance() {
		return mInstance;
	}

	/**
	 * Protected rather than private, so subclasses and classes in the same package can still
	 * create instances besides the shared one.
	 */
	protected GlobalJournalReportDCPModel() {
		super("GLOBALJOURNAL");
	}

	/**
	 * Each block builds its map as a TreeMap, so entries end up sorted by key whatever order the
	 * put calls use; for example ACCOUNTCODE comes before CONTRAACCOUNT.
	 */
	@Override
	protected void initialize() {
        
        // external data sources
        {
            // Each key maps to a FieldMapModel that pairs an F_ name with the column info that
            // defines its type. Columns taken from the ledger-item, personal-account, entry and
            // currency container infos reuse those tables' column definitions. The rest use the
            // generic value, short-string or long-string column infos.
            Map<String,FieldMapModel> fieldMap = new TreeMap<String,FieldMapModel>();
            NomledgeritemContainerInfo nci = new NomledgeritemContainerInfo();          
            PersonalaccountContainerInfo paci = new PersonalaccountContainerInfo();
            NlentryContainerInfo taci = new NlentryContainerInfo();
            CurrencyContainerInfo cci = new CurrencyContainerInfo();
            
            // ACCOUNTCODE and CONTROLACCOUNT further down both borrow the nominal ledger item code
            // column, so they share its type.
            fieldMap.put("ACCOUNTCODE", new FieldMapModel("F_AccountCode", nci.getCode())); 
            fieldMap.put("CONTRAACCOUNT", new FieldMapModel("F_ContraAccount", paci.getCode()));      
            fieldMap.put("CREDITAMOUNT", new FieldMapModel("F_CreditAmount", getValueColumnInfo()));
            fieldMap.put("DEBITAMOUNT", new FieldMapModel("F_DebitAmount", getValueColumnInfo())); 
            fieldMap.put("TRANSACTIONNOTE", new FieldMapModel("F_TransactionNote", taci.getNote())); 
            // Here the key T_DESCRIPTION and the name F_Description are spelled differently, so
            // neither can be derived from the other.
            fieldMap.put("T_DESCRIPTION", new FieldMapModel("F_Description", taci.getDescription()));
            // Dates such as DOCUMENTDATE and TRANSACTIONDATE are typed as short strings, not with
            // the date column info used for P_DATE below.
            fieldMap.put("DOCUMENTDATE", new FieldMapModel("F_DocumentDate", getShortStringColumnInfo()));
            fieldMap.put("REFERENCENUMBER", new FieldMapModel("F_ReferenceNumber", taci.getReferencenumber())); 
            fieldMap.put("SEQUENCENUMBER", new FieldMapModel("F_SequenceNumber", taci.getSequencenumber()));
            fieldMap.put("SHORTNAME", new FieldMapModel("F_ShortName", getLongStringColumnInfo()));
            fieldMap.put("TAXCODE", new FieldMapModel("F_TaxCode", getLongStringColumnInfo()));
            fieldMap.put("TRANSACTIONDATE", new FieldMapModel("F_TransactionDate", getShortStringColumnInfo()));
            fieldMap.put("TRANSACTIONGROUP", new FieldMapModel("F_TransactionGroup", getLongStringColumnInfo()));
            fieldMap.put("TRANSACTIONTYPE", new FieldMapModel("F_TransactionType", getShortStringColumnInfo()));
            fieldMap.put("MONTHYEAR", new FieldMapModel("F_MonthYear", getShortStringColumnInfo()));
            fieldMap.put("ROWNUMBER", new FieldMapModel("F_RowNumber", getShortStringColumnInfo()));
            fieldMap.put("F_CURRENCY_CODE", new FieldMapModel("F_ForeignCurrencyCode", cci.getCode()));
            fieldMap.put("F_ORIGINAL_AMOUNT", new FieldMapModel("F_ForeignOriginalAmount", getValueColumnInfo()));
            fieldMap.put("CONVERSION_RATE", new FieldMapModel("F_ConversionRate", taci.getConversionrate()));
            fieldMap.put("CONTROLACCOUNT", new FieldMapModel("F_ControlAccount", nci.getCode()));
            fieldMap.put("JOURNALNUMBER", new FieldMapModel("F_JournalNumber", taci.getTransactjournalno()));
            fieldMap.put("JOURNALNUMBER1", new FieldMapModel("F_JournalNumber1", taci.getJournalno()));
            fieldMap.put("USEROFPOSTING", new FieldMapModel("F_User", taci.getCreatorid()));
            fieldMap.put("CREATIONDATE", new FieldMapModel("F_CreationDate", getShortStringColumnInfo()));                  
            fieldMap.put("DELIVERYDATE", new FieldMapModel("F_DeliveryDate", getShortStringColumnInfo()));
            
            // Appending to the inherited list is what hands this map to the base class; each
            // initialize call adds exactly one field map.
            mFieldMapList.add(fieldMap);			
        }

        //compiled report fields
        {
            // One parameter map collects the static texts, the column headers and the template
            // parameters, told apart only by their S_, H_ and P_ prefixes.
            Map<String,FieldMapModel> parameterMap = new TreeMap<String,FieldMapModel>();

            // Each row is {key, name}, and key and name need not match: S_FINANCIALYEAR maps to
            // S_Year and S_CONV_RATE to S_ConversionRate.
            String[][] staticDataSourceIDs = {
                    {"S_COMPANY", "S_Company"},
                    {"S_PRINTDATE", "S_PrintDate"},
                    {"S_TITLE", "S_Title"},
                    {"S_PAGE", "S_Page"},
                    {"S_PERIOD", "S_Period"},
                    {"S_USER", "S_User"},
                    {"S_ISDONE", "S_IsDone"},
                    {"S_ISPROVISIONAL", "S_IsProvisional"},
                    {"S_FINANCIALYEAR", "S_Year"},
                    {"S_DAY", "S_Day"},
                    {"S_CONV_RATE", "S_ConversionRate"},
                    {"S_SORTTYPE", "S_SortType"},
                    {"S_NOTE", "S_Note"},
                    {"S_COSTCENTRES", "S_CostCentres"},
                    {"S_COSTUNITS", "S_CostUnits"},
                    {"S_TAXNUMBER", "S_Taxnumber"},
                    {"S_CURRENCY", "S_Currency"}
            };

            // Every static entry gets the long string column info. A key repeated in the table
            // would replace the earlier entry, since TreeMap.put overwrites.
            for (int i = 0; i < staticDataSourceIDs.length; i++)
                parameterMap.put(staticDataSourceIDs[i][0], new FieldMapModel(staticDataSourceIDs[i][1], getLongStringColumnInfo()));

            //compiled report header fields
            String[][] headerDataSourceIDs = {
                    {"H_SEQUENCENUMBER", "H_SequenceNumber"},
                    {"H_TRANSACTIONDATE", "H_TransactionDate"},
                    {"H_DOCUMENTDATE", "H_DocumentDate"},
                    {"H_REFERENCENUMBER", "H_ReferenceNumber"},
                    {"H_ACCOUNTCODE", "H_AccountCode"},
                    {"H_SHORTNAME", "H_ShortName"},
                    {"H_DESCRIPTION", "H_Description"},
                    {"H_CONTRAACCOUNT", "H_ContraAccount"},
                    {"H_TAXCODE", "H_TaxCode"},
                    {"H_DEBIT", "H_Debit"},
                    {"H_CREDIT", "H_Credit"},
                    {"H_TRANSACTIONTYPE", "H_TransactionType"},
                    {"H_ROWNUMBER", "H_RowNumber"},
                    {"H_CONTROLACCOUNT", "H_ControlAccount"},
                    {"H_JOURNALNUMBER", "H_JournalNumber"},
                    {"H_JOURNALNUMBER1", "H_JournalNumber1"},
                    {"H_FORORIGINAMOUNT", "H_ForeignOriginalAmount"},
                    {"H_USER_POSTING", "H_User"},
                    {"H_CREATIONDATE", "H_CreationDate"},
                    {"H_DELIVERYDATE", "H_DeliveryDate"},
                    {"H_FOREIGNCURRENCY", "H_ForeignCurrency"}
            };

            // Header captions are typed the same way as the static texts; for example {"H_DEBIT",
            // "H_Debit"} becomes key H_DEBIT with a FieldMapModel named H_Debit.
            for (int i = 0; i < headerDataSourceIDs.length; i++)
                parameterMap.put(headerDataSourceIDs[i][0], new FieldMapModel(headerDataSourceIDs[i][1], getLongStringColumnInfo()));

            // parameter fields for print template
            FinancialyearContainerInfo fyci = new FinancialyearContainerInfo();
            CompanyaddressContainerInfo caci = new CompanyaddressContainerInfo();

            // Template parameters mix types: P_DATE uses the date column info, P_FINANCIALYEAR the
            // financial year code column and P_RELEASE a short string. Most of the others take the
            // company address last-user-id column definition.
            parameterMap.put("P_COMPANY", new FieldMapModel("P_CompanyShort", getLongStringColumnInfo()));
            parameterMap.put("P_DATE", new FieldMapModel("P_PrintDate", getDateColumnInfo()));
            parameterMap.put("P_USER", new FieldMapModel("P_User", caci.getLastuserid()));
            parameterMap.put("P_PERIOD", new FieldMapModel("P_Period", caci.getLastuserid()));
            parameterMap.put("P_ISDONE", new FieldMapModel("P_IsDoneOrProvisionalAsString", caci.getLastuserid()));
            parameterMap.put("P_FINANCIALYEAR", new FieldMapModel("P_Year", fyci.getCode()));
            parameterMap.put("P_DAY", new FieldMapModel("P_Day", caci.getLastuserid()));
            parameterMap.put("P_SORTTYPE", new FieldMapModel("P_SortType", caci.getLastuserid()));
            parameterMap.put("P_RELEASE", new FieldMapModel("P_Release", getShortStringColumnInfo()));
            parameterMap.put("P_TAXNUMBER", new FieldMapModel("P_Taxnumber", caci.getLastuserid()));
            parameterMap.put("P_CURRENCY", new FieldMapModel("P_Currency", caci.getLastuserid()));

   		    // Added only after the static, header and template entries are all in, so the stored
   		    // map is complete.
   		    mParameterMapList.add(parameterMap);
   	    }

        //subreports
        mSubmodelMap.put("F_SubReportCostingSplitDataSource", CostingSplitSubReportDCPModel.getInstance());
        
		// Runs last, after the field map, the parameter map and the costing-split subreport model
		// (under F_SubReportCostingSplitDataSource) are registered, so the base initialization
		// works on the full set.
		super.initialize();
	}

}
