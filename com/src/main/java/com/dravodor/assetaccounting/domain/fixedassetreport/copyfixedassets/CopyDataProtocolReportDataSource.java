package com.dravodor.assetaccounting.domain.fixedassetreport.copyfixedassets;

import com.infor.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerItemPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.Supplier;
import com.dravodor.assetaccounting.calculationmethod.DepreciationTypeEnum;
import com.dravodor.assetaccounting.depreciationarea.DepreciationFromUntilEnum;
import com.dravodor.assetaccounting.depreciationarea.FullDisposDeprecUntilEnum;
import com.dravodor.assetaccounting.depreciationarea.StatusOfDepreciationEnum;
import com.dravodor.assetaccounting.domain.accountgroup.AccountGroup;
import com.dravodor.assetaccounting.domain.assetaccsetup.AssetaccountingSetup;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethodPersistencyManager;
import com.dravodor.assetaccounting.domain.calculationmethod.DepreciationMethodData;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationAreaPersistencyManager;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYearPersistencyManager;
import com.dravodor.assetaccounting.domain.falocation.Falocation;
import com.dravodor.assetaccounting.domain.faperson.FAPerson;
import com.dravodor.assetaccounting.domain.faproject.FAProject;
import com.dravodor.assetaccounting.domain.fixedasset.FACostCentre;
import com.dravodor.assetaccounting.domain.fixedasset.FAInsurance;
import com.dravodor.assetaccounting.domain.fixedasset.FATransactionSequenceNoPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAsset;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAreaAccumValues;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.domain.fixedassetreport.FixedAssetReportFilterMapper;
import com.dravodor.assetaccounting.domain.insurance.Insurance;
import com.dravodor.assetaccounting.domain.unitdepreciation.PerformanceUnits;
import com.dravodor.assetaccounting.domain.unitdepreciation.PeriodUnits;
import com.dravodor.assetaccounting.fixedasset.DeterminationDisposalValueEnum;
import com.dravodor.assetaccounting.fixedasset.FolderEnum;
import com.dravodor.assetaccounting.fixedasset.MainSubEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.assetaccounting.fixedassetreport.CopyAssetDataEnum;
import com.dravodor.assetaccounting.fixedassetreport.CopyDepreciationAreaStruct;
import com.dravodor.assetaccounting.fixedassetreport.CopyTypeEnum;
import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportFilterStruct;
import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportStruct;
import com.dravodor.assetaccounting.persistency.fixedasset.FixedassetContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.jasperreports.JasperParameterHashMap;
import com.dravodor.base.jasperreports.ReportFlags;
import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.service.ApplicationServiceAdapter;
import com.dravodor.base.service.TransactionalServiceAdapter;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.base.domain.costingcompany.CostingCompanyPersistencyManager;
import com.dravodor.costing.base.domain.costunit.CostUnit;
import com.dravodor.costing.base.domain.costunit.CostUnitPersistencyManager;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.extendedquery.AttributeOperationEnum;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.dravodor.serverbase.persistency.application.localizedstring.LocalizedStringMapper;
import com.dravodor.serverbase.query.AllCallback;
import com.dravodor.shared.Version;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.TransactionStatus;

/**
 * Rows reach the report through the JRDataSource contract: next() moves to the following
 * CopyDataProtocolReportContainer and getFieldValue() reads four of its fields. Because the copy
 * runs inside the constructor, creating an instance in fixed-asset copy mode already changes the
 * target company's data, and commits it, before any row is read. The instance carries its read
 * position in fields, so it serves one pass over its rows and then reports no more.
 */
public class CopyDataProtocolReportDataSource implements JRDataSource
{
    /**
     * Looked up from the bean registry by name for each new instance; the constructor reads only
     * the release-prefix property from it.
     */
    private final Configuration configuration =
        UtilitiesManager.getBean("com.infor.igf.configuration", Configuration.class);
    
    /**
     * Receives only the two debug lines written when a BusinessDomainException aborts the copy.
     */
    private static Logger LOGGER = LoggerFactory.getLogger(CopyDataProtocolReportDataSource.class.getName());

    /**
     * A fresh instance created with the default constructor and handed to the report under the
     * ReportFlags parameter key; nothing here configures it.
     */
    private final ReportFlags mReportFlags;
    /**
     * Language for every protocol text, the short names in the rows and the date strings, both in
     * the header parameters and in getFieldValue.
     */
    private final Language mGlobalLanguage;

    /**
     * Version string of the running build; getParameters puts mReleaseInfoPrefix in front of it.
     */
    private final String mRelease;
    /**
     * Fixed at construction as today's date formatted for mGlobalLanguage, so a report filled
     * later still shows the day the instance was built.
     */
    private final String mDate;
    /**
     * Taken from the printTime argument as given; nothing here formats or checks it.
     */
    private final String mTime;
    /**
     * User code of the session bound to the current thread when the constructor runs.
     */
    private final String mUserID;
    /**
     * Source company of the copy; the fromCompany argument is the same object and supplies the
     * company code used in the posting text of synthesized transactions.
     */
    private final AccountingCompany mFromCompany;
    /**
     * Target company that receives the copies; getParameters also passes it whole as a report
     * parameter.
     */
    private final AccountingCompany mInCompany;
    private final String mCompanyShort;
    private final String mInCompanyShort;

    /**
     * Both the constructor and every next() call derive the mode from copyData() on this field.
     * Replacing it, or changing its copy type or asset-data choice between construction and
     * reading, would make next() walk the list of the other mode, which was never filled for this
     * instance.
     */
    public FixedAssetReportFilterStruct mQuery;

    /**
     * Progress total passed to the callback; twice the caller's row count, as explained where the
     * constructor sets it.
     */
    private final int mRowCount;
    /**
     * Shared progress counter: the copy loop raises it once per asset that passes the value
     * filters, and next() raises it once per row read in copy mode.
     */
    private int mRowsProcessed = 0;
    /**
     * Query result of the selected source assets. Only the copy mode reads it, and only once,
     * because the loop runs until hasNext() is false; element 0 of each row must be a
     * FixedassetContainer or the cast fails.
     */
    private final SelectGeneratorDataSet mDataset;
    
    //Filter
    private boolean mIsAcquisitionValueFilterSet = false;
    /**
     * Inclusive bounds on the balance-sheet area's accumulated acquisition value; each stays null
     * when no matching filter entry exists, and a null bound is not compared.
     */
    private BigDecimal mFromAcquisitionValue;
    private BigDecimal mToAcquisitionValue;
    
    /**
     * Set when any filter entry names the net-book-value attribute; the two bounds below are
     * compared only while it is true.
     */
    private boolean mIsResidualValueFilterSet = false;
    /**
     * Inclusive net-book-value bounds with the same null handling as the acquisition-value bounds.
     */
    private BigDecimal mFromResidualValue;
    private BigDecimal mToResidualValue;
    
    /**
     * Configuration key of the optional text shown in front of the release version.
     */
    private static final String PROPKEY_RELEASEINFOPREFIX = "com.dravodor.reports.ReleaseInfoPrefix";
    /**
     * Set in the constructor to the trimmed configured prefix followed by one space, or to an
     * empty string when the trimmed prefix is empty.
     */
    private String mReleaseInfoPrefix;
    
    /**
     * Status chosen for the copy. The value _SODE_END_OF_LAST_YEAR, called status 1 in the
     * comments here, limits dates, transactions and amounts to the end of the year before the
     * selected financial year.
     */
    private final StatusOfDepreciationEnum mStatus;
    /**
     * When true the source transactions are copied one by one; when false the history is condensed
     * into one synthesized existing addition, or into the low-type transactions when depreciation
     * has not started yet.
     */
    private final boolean mHistoricTransactions;
    /**
     * Object id of the selected financial year; a null string means no year was selected and the
     * constructor loads none.
     */
    private final String mOidFAFinancialYear;
    
    /**
     * Row served by getFieldValue; null before the first next() call and again after the last row
     * has been passed.
     */
    private CopyDataProtocolReportContainer mContainer;
    /**
     * Rows of the non-copy modes, copied from the allData argument in list order.
     */
    private CopyDataProtocolReportContainer[] mContainers;
    /**
     * Rows built during the copy, in the order the assets were processed; replaced by a one-row
     * list when the copy fails with an exception.
     */
    private List<CopyDataProtocolReportContainer> mContainerList;
    /**
     * Progress receiver. It is cast to ReportFileStructCallback at every update, so a callback of
     * any other type fails at the first update with a ClassCastException, which aborts and rolls
     * back the copy.
     */
    private final AllCallback mCallback;
    
    /**
     * One-element array reused for every progress callback.
     */
    private final String [] mCallBackResult = new String [1];
    
    /**
     * Result of the most recent next() call; it starts as true, so getHasNext() reports rows as
     * pending until next() has run.
     */
    private boolean mHasNext = true;
    /**
     * Static and shared by all instances. Only next() in the non-copy mode updates it.
     */
    public static boolean hasNext = true;   
    /**
     * Read position into whichever row list next() walks; it starts at 0 and only grows.
     */
    private int mZaehler = 0;
    
    /**
     * Number of assets actually created in the target, returned by getCountFAChanged.
     */
    private int mCountFACopied;

    /**
     * Protocol row kinds. This class itself only ever writes TOM_NEWCREATION.
     */
    public static final int TOM_ADDEDTO = 0;
    /**
     * Every row this class creates, whether for a success, an error, a skipped disposal or an
     * existing asset, carries TOM_NEWCREATION; the outcome is told apart only by the copy text of
     * the row.
     */
    public static final int TOM_NEWCREATION = 1;
    public static final int TOM_ERROR = 9;
    public static final int TOM_ENDPROTOCOL = 99;
    
    /**
     * Report parameter names; JasperReports binds parameters by name, so these strings must match
     * the parameter names declared in the report template.
     */
    private static final String PARAMETER_JASPERHELPER = "ReportFlags";
    private static final String PARAMETER_COMPANYSHORT = "Parameter_CompanyShort";
    private static final String PARAMETER_RELEASE = "Parameter_Release";
    private static final String PARAMETER_DATE = "Parameter_Date";
    private static final String PARAMETER_TIME = "Parameter_Time";
    private static final String PARAMETER_USER = "Parameter_User";
    private static final String PARAMETER_INCOMPANY = "Parameter_InCompany";
    private static final String PARAMETER_INCOMPANYSHORT = "Parameter_InCompanyShort";
    
    /**
     * Keys of the static label parameters; getParameters fills each with the text at the matching
     * index of mCopyDataReportList.
     */
    private static final String STATIC_TITLE = "Static_Title";
    private static final String STATIC_REPORTNAME = "Static_ReportName";
    private static final String STATIC_COMPANY = "Static_Company";
    private static final String STATIC_INCOMPANY = "Static_InCompany";
    private static final String STATIC_DATE = "Static_Date";
    private static final String STATIC_TIME = "Static_Time";
    private static final String STATIC_USER = "Static_User";
    private static final String STATIC_PAGE = "Static_Page";
    private static final String STATIC_TYPE = "Static_Type";
    private static final String STATIC_CODE = "Static_Code";
    private static final String STATIC_SHORTNAME = "Static_ShortName";

    /**
     * These are positions in mCopyDataReportList and must match the order of the default texts.
     * Inserting a text shifts every later index, so append new texts at the end.
     */
    private static final int TITLE = 0;
    private static final int REPORTNAME = 1;
    private static final int COMPANY = 2;
    private static final int DATE = 3;
    private static final int TIME = 4;
    private static final int USER = 5;
    private static final int PAGE = 6;
    private static final int INCOMPANY = 7;
    private static final int CODE = 8;
    private static final int SHORTNAME = 9;
    private static final int TYPE = 10;
    /**
     * Indices from here on are public and so readable outside this class; inside it they pick the
     * row texts, the error messages and the posting text.
     */
    public static final int COPYMESSAGE = 11;
    public static final int FIXEDASSETGROUP = 12;
    public static final int FIXEDASSET = 13;
    public static final int LOCATION = 14;
    public static final int PROJECT = 15;
    public static final int PERSON = 16;
    public static final int INSURANCE = 17;
    public static final int TEXTCOPIED = 18;
    public static final int TEXTNOTCOPIED = 19;
    public static final int END_PROTOCOL = 20;
    public static final int INSURANCECOMP = 21;
    public static final int INSURANCETYPE = 22;
    /**
     * Text of the single row written for a fully disposed source asset that is skipped because
     * full disposals were not requested.
     */
    public static final int FULLDISPOSAL = 23;
    public static final int TRANSACTIONACCOUNTTEXT = 24;
    public static final int ACCOUNTTEXT = 25;
    /**
     * Prefix put in front of the source transaction's sequence number in each transaction-level
     * error; the specific reason text follows after one space.
     */
    public static final int TRANSACTNUMBER = 26;
    /**
     * Combined with a space and the source company code to form the posting text and the
     * derivation of synthesized transactions.
     */
    public static final int POSTINGTEXT = 27;
    public static final int FINANCIALYEAR = 28;
    public static final int OFFSACCADDITION = 29;
    public static final int OFFSACCDISPOSAL = 30;
    /**
     * Written when the target already holds a fixed asset with the same code in the fixed-asset
     * folder; the asset is then left untouched.
     */
    public static final int FIXEDASSETEXISTS = 31;
    public static final int FIXEDASSETGROUPNOTEXISTS = 32;
    public static final int COSTCENTRENOTEXISTS = 33;
    public static final int COSTCENTRENOTFILLED = 34;
    public static final int COSTCENTRENOTVALID = 35;
    /**
     * Prefix of the error for a performance unit whose financial year code is unknown in the
     * target; the unit's text and the FINANCIALYEAR text follow it.
     */
    public static final int NOYEARFORPERFORMANCEUNIT = 36;

    /**
     * Field names that getFieldValue recognises; any other field name yields an empty string while
     * a row is current.
     */
    private static final String FIELD_CODE = "Field_Code";
    private static final String FIELD_TYPE = "Field_Type";
    private static final String FIELD_SHORTNAME = "Field_ShortName";
    private static final String FIELD_COPYTEXT = "Field_CopyText";

    /**
     * Default texts for the protocol, read by index. For example, index 11 (COPYMESSAGE) is "wurde
     * kopiert!".
     */
    public static TranslateableResourceList mCopyDataReportList = TranslateableResourceList.createTranslateableResourceList("AACopyDataProtocolList",
    		new String[] {"Protocol", "Kopieren Stammdaten", "from Company", "Date", "Time", "User", "Page", "in Company",
    						"Code", "Shortname", "Type", "wurde kopiert!", "Anlagengruppe", "Anlagegut", "Standort",
    						"Projekt", "Verantwortlicher", "Versicherung", "wurde kopiert", "wurde nicht kopiert", 
    						"END PROTOCOL", "Versicherungsgesellschaft", "Versicherungstype", "wurde nicht kopiert! VOLLABGANG",
    						"Bewegung wurde nicht kopiert. Anlagenkonto existiert nicht!", 
    						"Anlagegut wurde nicht kopiert. Anlagenkonto existiert nicht!",
    						"Bewegungsnummer: ", "\u00dcbernahme aus anderer Firma", "F\u00fcr die zu kopierende Bewegung existiert kein Gesch\u00e4ftsjahr!",
                            "Anlagegut wurde nicht kopiert. Das Zugangsverrechnungskonto muss gef\u00fcllt sein!",
                            "Anlagegut wurde nicht kopiert. Das Abgangsverrechnungskonto muss gef\u00fcllt sein!",
                            "Anlagegut ist in der Zielfirma bereits vorhanden!",
                            "Anlagegut wurde nicht kopiert. In der Zielfirma ist die Anlagengruppe nicht vorhanden!",
                            "Anlagegut wurde nicht kopiert. In der Zielfirma ist die Kostenstelle nicht vorhanden",
                            "Anlagegut wurde nicht kopiert. In der Zielfirma muss eine Kostenstelle hinterlegt werden!",
                            "Anlagegut wurde nicht kopiert. In der Zielfirma ist die hinterlegte Kostenstelle gem\u00e4\u00df ihres G\u00fcltigkeitsdatums nicht zul\u00e4ssig",
                            "F\u00fcr die zu kopierende Leistungseinheit existiert kein Gesch\u00e4ftsjahr!"
    		});
       
    /**
     * In fixed-asset copy mode the constructor does the actual copying. It creates every matching
     * asset in inCompany and commits them, and it builds the protocol rows while doing so. allData
     * is read only in the other modes. The context argument is replaced by the context of the
     * update service opened here, so whatever the caller passed is not used.
     */
    public CopyDataProtocolReportDataSource(final List<CopyDataProtocolReportContainer> allData, PersistencySession context, final SelectGeneratorDataSet dataset, 
                                            FixedAssetReportStruct farStruct, AccountingCompany fromCompany, 
                                            AccountingCompany inCompany, Language globalLanguage, 
                                            final AllCallback callback, int rowCount, String printTime) 
    throws BusinessDomainException
    {
    	
        // Kept for the copy loop; the other modes never read it.
        mDataset = dataset;
        // Through copyData() this filter selects the mode and supplies status, historic flag,
        // year, area mappings and the full-disposal switch.
        mQuery = farStruct.filter;
        mReportFlags = new ReportFlags();
        mRelease = Version.getVersion();
		// A failure while reading or trimming the prefix is swallowed here, so a missing property
		// does not stop the report.
		try 
		{
			// Trimmed, then followed by one space so the prefix and the version stay separated in
			// the release parameter; an unset or empty prefix leaves the bare version.
			String prefix = StringMapper.toString(configuration.getString(PROPKEY_RELEASEINFOPREFIX)).trim();
			mReleaseInfoPrefix = prefix.isEmpty() ? "" : prefix + " ";
		}
		catch (Exception e) { } // Ignore exceptions. E.g. if PROPKEY_RELEASEINFOPREFIX cannot be found.
        // Needs a session bound to the current thread; its user code is printed in the header.
        mUserID = SessionContext.getInstance().getSession().getUserCode();
        mFromCompany = fromCompany;
        // The source company must have a current address at construction because its short name is
        // read at once; the same holds for the target company two lines below.
        mCompanyShort = mFromCompany.getCurrentAddress().getShortName();
        mInCompany = inCompany;
        mInCompanyShort = mInCompany.getCurrentAddress().getShortName();
        mGlobalLanguage = globalLanguage;
        // Today's date as text in the global language, computed once here.
        mDate = DateMapper.toString(mGlobalLanguage, DateHelper.today());
        mTime = printTime;
        mCallback = callback;
        // The progress total is doubled because mRowsProcessed is increased once per asset in the
        // copy loop and again for each row read in next(). For example, rowCount 50 reports
        // progress as "n;100".
        mRowCount = rowCount * 2;
        // Selected financial year, or null. Besides giving the status-1 cut-off, it limits which
        // performance units are copied and fixes the processing date of synthesized history.
        FAFinancialYear faFinYear = null;
        
        // Status, historic flag and year oid are captured once here; later code calls copyData()
        // again only for the other settings such as copy type, areas and full disposals.
        mStatus = mQuery.fixedAssetReportType.copyData().status;
        mHistoricTransactions = mQuery.fixedAssetReportType.copyData().historicTransactions;
        mOidFAFinancialYear = mQuery.fixedAssetReportType.copyData().oidFAFinancialYear;
        // The financial year is loaded only when an oid was given. Otherwise it stays null.
        if(!StringMapper.isNullString(mOidFAFinancialYear))
        {
            // Loads the year by object id; its validFrom date is the reference point for the
            // cut-off, the performance-unit filter and the synthesized processing date.
            faFinYear = FAFinancialYearPersistencyManager.getFAFinancialYear(mOidFAFinancialYear);
        }
        // Cut-off for status 1; it stays null for every other status and for status 1 without a
        // selected year.
        Date dateEndOfLastYear = null;
        // The cut-off date for status 1 is the day before the selected financial year starts. With
        // no year selected it stays null, and the status-1 limits below then have no date to cap
        // against.
        if(mStatus.value() == StatusOfDepreciationEnum._SODE_END_OF_LAST_YEAR && faFinYear != null)
        {
            // Example: a year that starts on the 1st of a month gives the last day of the previous
            // month as the cut-off.
            dateEndOfLastYear = DateHelper.yesterday(faFinYear.getValidFrom());
        }

        // All writes below share this update transaction and the context of the update service.
        TransactionalServiceAdapter txAdapter = new TransactionalServiceAdapter();
        ApplicationServiceAdapter applAdapter = new ApplicationServiceAdapter();
        // Opened before any lookup or write. The copy mode commits it after the loop, and both
        // catch blocks roll it back.
        TransactionStatus txStatus = txAdapter.getUpdateTransaction();
        // Update service whose persistence context receives the new assets, areas and
        // transactions.
        applAdapter.beginUpdateService();
        // From here on the parameter refers to the update service's context, which is flushed
        // after each processed asset and cleared on failure.
        context = applAdapter.getContext();
        
        // Each of the two passes scans the whole filter sequence. If an attribute has several
        // entries with the same operation, the last one wins; entries with any other operation
        // only set the flag.
        for(int i=0; i<mQuery.filtersSeq.length; i++)
        {
            // Filter entries on this attribute give inclusive bounds on the accumulated
            // acquisition value of the balance-sheet area. The flag is set even if neither bound
            // is given, and then nothing is filtered.
            if(mQuery.filtersSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(23)))
            {
                mIsAcquisitionValueFilterSet = true;
                if(mQuery.filtersSeq[i].operation.equals(AttributeOperationEnum.AOE_GREATEREQUAL))
                {
                    // Example: an entry with operation greater-or-equal and value 1000 makes 1000
                    // the lower bound.
                    mFromAcquisitionValue = BigDecimalMapper.toBigDecimalZero(mQuery.filtersSeq[i].stringValue);
                }
                if(mQuery.filtersSeq[i].operation.equals(AttributeOperationEnum.AOE_LESSEQUAL))
                {
                    // An entry with operation less-or-equal sets the upper bound in the same way.
                    mToAcquisitionValue = BigDecimalMapper.toBigDecimalZero(mQuery.filtersSeq[i].stringValue);
                }
            }            
        }
        
        for(int i=0; i<mQuery.filtersSeq.length; i++)
        {
            // Same as above for the net book value of the balance-sheet area.
            if(mQuery.filtersSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(24)))
            {
                mIsResidualValueFilterSet = true;
                if(mQuery.filtersSeq[i].operation.equals(AttributeOperationEnum.AOE_GREATEREQUAL))
                {
                    // Lower bound on the net book value, parsed from the entry's string value like
                    // the acquisition bounds.
                    mFromResidualValue = BigDecimalMapper.toBigDecimalZero(mQuery.filtersSeq[i].stringValue);
                }
                if(mQuery.filtersSeq[i].operation.equals(AttributeOperationEnum.AOE_LESSEQUAL))
                {
                    mToResidualValue = BigDecimalMapper.toBigDecimalZero(mQuery.filtersSeq[i].stringValue);
                }
            }            
        }

        try
        {
	        // Only this copy type together with this asset-data choice copies anything. Every
	        // other combination only reports allData.
	        if (mQuery.fixedAssetReportType.copyData().copyType.equals(CopyTypeEnum.CTE_ASSETDATA) &&
	        	mQuery.fixedAssetReportType.copyData().assetData.equals(CopyAssetDataEnum.CADE_FIXEDASSETS))
	        {
	            // The source company's balance-sheet area drives the value filters and the
	            // full-disposal check.
	            DepreciationArea deprArea  = DepreciationArea.getDepreciationAreaBelongsToBlanceSheet(fromCompany);
	            // Starts empty for this run. Each processed asset adds at least one row, because
	            // every recorded error also adds a text, while an asset skipped by a value filter
	            // adds none.
	            mContainerList = new LinkedList<CopyDataProtocolReportContainer>();
	            // Counts only assets that were completed and flushed, not rejected or already
	            // existing ones.
	            mCountFACopied = 0;
                // Cost centres are resolved in the target's consolidation costing company when one
                // is set, and otherwise in the target's own costing company.
                CostingCompany costCompanyIn = CostingCompanyPersistencyManager.getCostingCompany(inCompany.getObjectid());
                // Only one level is followed: the consolidation company's own consolidation
                // setting is not looked at.
                if(costCompanyIn != null && costCompanyIn.getConsolidationCompanyMA() != null)
                {
                    costCompanyIn = CostingCompanyPersistencyManager.getCostingCompany(costCompanyIn.getConsolidationCompanyMA().getObjectid()); //Use the consolidation company of the target company
                }                
	            // One pass per selected source asset. An asset skipped by a value filter leaves
	            // through continue, before the progress update at the end of the loop, so it does
	            // not advance mRowsProcessed.
	            while (mDataset.hasNext())
		        {
		             // Only element 0 of each dataset row is used, and only for its object id.
		             FixedassetContainer faContainer = (FixedassetContainer) mDataset.getNext()[0];
		             // The asset is loaded by object id and its area for the source balance-sheet
		             // area is picked out. The value filters, the full-disposal test and the
		             // depreciation-method check for performance units all read this one area,
		             // even when other areas are copied.
		             FixedAssetArea faaArea = FixedAssetArea.getFixedAssetArea(FixedAssetPersistencyManager.getFixedAssetData(faContainer.getObjectid()), deprArea);
		             
		             if(mIsAcquisitionValueFilterSet)
	                 {
	                     // Bounds are inclusive: a value equal to a bound is kept.
	                     if(mFromAcquisitionValue != null && faaArea.getAccumulatedValues().getAccumAcquisitionValue().compareTo(mFromAcquisitionValue) < 0)
	                     {
	                         continue;
	                     }
	                     // Example: with bounds 1000 and 5000, an asset whose accumulated
	                     // acquisition value is 5000 is kept and one with 5000.01 is skipped.
	                     if(mToAcquisitionValue != null && faaArea.getAccumulatedValues().getAccumAcquisitionValue().compareTo(mToAcquisitionValue) > 0)
	                     {
	                         continue;
	                     }
	                 }
		             
		             if(mIsResidualValueFilterSet)
	                 {
	                     // Net book value uses the same inclusive rule; when both filters are set,
	                     // an asset must satisfy both to be processed.
	                     if(mFromResidualValue != null && faaArea.getAccumulatedValues().getNetBookValue().compareTo(mFromResidualValue) < 0)
	                     {
	                         continue;
	                     }
	                     if(mToResidualValue != null && faaArea.getAccumulatedValues().getNetBookValue().compareTo(mToResidualValue) > 0)
	                     {
	                         continue;
	                     }
	                 }
		             
		             // A source asset that is fully disposed in the balance-sheet area is not
		             // copied unless full disposals were requested. It gets only a protocol row.
		             if(faaArea.getIsFullDisposed() && mQuery.fixedAssetReportType.copyData().withFullDisposals == false)
		             {
		                 // The disposed asset gets one row with its code, its short name in the
		                 // global language and the full-disposal text; nothing is written to the
		                 // target for it.
		                 mContainerList.add(new CopyDataProtocolReportContainer(CopyDataProtocolReportDataSource.TOM_NEWCREATION,
                                 getLocalizedString(globalLanguage, CopyDataProtocolReportDataSource.FIXEDASSET), faaArea.getFixedAsset().getCode(),
                                 faaArea.getFixedAsset().getShortNames().getLocalizedString(globalLanguage).getText(),
                                 mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.FULLDISPOSAL),
                                 ""));
		             }
		             else
		             {
		                 // Collects every reason this asset cannot be copied. Most checks keep
		                 // running after the first error, so one asset can yield several protocol
		                 // rows.
		                 List<String> mistakeText = new ArrayList<String>();
                         // Filled from mistakeText only when the asset is rejected.
                         String[] mistakeTexts = new String[0];
                         // Once true it stays true for this asset: it prevents the areas from
                         // being built, ends transaction copying for the current area and sends
                         // the asset to the removal branch.
                         Boolean copyMistake = false;
                         // Target setup, read again for each asset; it supplies the nominal ledger
                         // for every account lookup and the switches that make offset accounts and
                         // cost centres mandatory.
                         AssetaccountingSetup aaSetUp = AssetaccountingSetup.getValidAssetaccountingSetup(inCompany);
		                 // The source record whose fields and child objects are copied, loaded by
		                 // the same object id as for the filter area above.
		                 FixedAssetData faDataFrom = FixedAssetPersistencyManager.getFixedAssetData(faContainer.getObjectid());
			             // Assets are matched by code. If the code already exists in the target,
			             // nothing is changed and only an "already exists" row is written.
			             FixedAsset faDataIn = FixedAsset.getFixedAssetByCode(inCompany, faDataFrom.getCode(), FolderEnum.FOE_FIXEDASSET);
			             // A new asset is built only when the target has no fixed asset with this
			             // code; otherwise the else branch writes the already-exists row and
			             // nothing else happens.
			             if (faDataIn == null && faDataFrom != null)
		                 {
	                         // The target asset is always created as a main asset with no
	                         // main-asset link, so main/sub relations are not carried over.
	                         FixedAssetData faData = new FixedAssetData(inCompany);
	                         faData.setCode(faDataFrom.getCode());
	                         faData.setAssetName(faDataFrom.getAssetName());                
	                         faData.setCode(faDataFrom.getCode());
	                         faData.setNote(faDataFrom.getNote());
                             // The parent is mapped by code, and a parent missing in the target
                             // rejects the asset.
                             if(faDataFrom.getParent() != null)
                             {
                                 // Unlike the existence check above, this parent lookup passes no
                                 // folder argument.
                                 faData.setParent(FixedAsset.getFixedAssetByCode(inCompany, faDataFrom.getParent().getCode()));
                                 if(faData.getParent() == null)
                                 {
                                     mistakeText.add(mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.FIXEDASSETGROUPNOTEXISTS));
                                     copyMistake = true;
                                 }
                             }
	                         // The following plain values are copied without any lookup in the
	                         // target.
	                         faData.setAssetType(faDataFrom.getAssetType());
	                         faData.setAcquisitionDate(faDataFrom.getAcquisitionDate());
	                         faData.setCommissioningDate(faDataFrom.getCommissioningDate());
	                         faData.setDateLabelPrinted(faDataFrom.getDateLabelPrinted());
	                         faData.setDerivation(faDataFrom.getDerivation());
	                         faData.setDisposalDate(faDataFrom.getDisposalDate());
	                         faData.setAcquisitionDate(faDataFrom.getAcquisitionDate());
	                         faData.setInventoryDate(faDataFrom.getInventoryDate());
	                         faData.setInventoryFlag(faDataFrom.getInventoryFlag());
	                         faData.setInventoryNumber(faDataFrom.getInventoryNumber());
	                         faData.setInventoryState(faDataFrom.getInventoryState());                         
	                         faData.setMainSubAsset(MainSubEnum.MSE_MAIN_ASSET);
	                         faData.setMainAsset(null);
	                         faData.setOidQuantityUnit(faDataFrom.getOidQuantityUnit());
	                         faData.setQuantity(faDataFrom.getQuantity());
	                         faData.setRoomNumber(faDataFrom.getRoomNumber());
	                         faData.setSerialNumber(faDataFrom.getSerialNumber());
	                         faData.setType(faDataFrom.getType());
	                         
	                         // An asset account is mandatory. It is missing when the source has
	                         // none or when its code does not exist in the target setup's nominal
	                         // ledger.
	                         NominalLedgerAccount assetAccount = null;
	                         if(faDataFrom.getAssetAccount() != null)
	                         {
	                             // The account is found by the source account's code in the target
	                             // setup's nominal ledger; the setter receives the result even
	                             // when it is null.
	                             assetAccount = NominalLedgerAccount.getNominalLedgerAccountByCode(aaSetUp.getNominalLedger(), faDataFrom.getAssetAccount().getCode());
	                             faData.setAssetAccount(assetAccount);
	                         }
	                         if(assetAccount == null)
	                         {
	                             mistakeText.add(mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.ACCOUNTTEXT));
                                 copyMistake = true;
	                         }
	                         // Project, person and location are mapped by code. A code missing in
	                         // the target is not reported.
	                         if(faDataFrom.getProject() != null)
	                         {
	                             FAProject project = FAProject.getFAProjectByCode(inCompany, faDataFrom.getProject().getCode());
	                             faData.setProject(project);
	                         }
	                         if(faDataFrom.getPerson() != null)
	                         {
	                             FAPerson person = FAPerson.getFAPersonByCode(inCompany, faDataFrom.getPerson().getCode());
	                             faData.setPerson(person);
	                         }
	                         if(faDataFrom.getLocation() != null)
	                         {
	                             Falocation falocation = Falocation.getFalocationByCode(inCompany, faDataFrom.getLocation().getCode());
	                             faData.setLocation(falocation);
	                         }
	                         // The cost unit is mapped by code. If no match is found in the
	                         // target, the asset has no cost unit.
	                         if(!StringMapper.isNullString(faDataFrom.getOidCostUnit()))
	                         {
	                             // The source cost unit is loaded by its object id only to learn
	                             // its code.
	                             CostUnit costunit = CostUnitPersistencyManager.getCostUnit(faDataFrom.getOidCostUnit());
	                             if(costunit != null)
	                             {
	                                 // The cost unit is searched by code in the target company
	                                 // itself, not in the costing company chosen for cost centres.
	                                 CostUnit costunitNew = CostUnit.getCostUnitByCode(inCompany, costunit.getCode());
	                                 if(costunitNew != null)
	                                 {
	                                     faData.setOidCostUnit(costunitNew.getObjectid());
	                                 }
	                             }
	                         }
	                         // Offset account for additions, found by code in the target nominal
	                         // ledger in the same way as the asset account.
	                         NominalLedgerAccount offsAccount = null;
	                         if(faDataFrom.getNewAddOffsetAccount() != null)
	                         {
	                             offsAccount = NominalLedgerAccount.getNominalLedgerAccountByCode(aaSetUp.getNominalLedger(), faDataFrom.getNewAddOffsetAccount().getCode());
	                             faData.setNewAddOffsetAccount(offsAccount);
	                         }
                             // A missing offset account for additions, and likewise for disposals,
                             // is an error only when the target setup requires that account.
                             if(offsAccount == null && aaSetUp.getIsNewAddingOffsetAcc())
                             {
                                 mistakeText.add(mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.OFFSACCADDITION));
                                 copyMistake = true;
                             }
	                         NominalLedgerAccount dispAccount = null;
	                         if(faDataFrom.getDisposalOffsetAccount() != null)
	                         {
	                             dispAccount = NominalLedgerAccount.getNominalLedgerAccountByCode(aaSetUp.getNominalLedger(), faDataFrom.getDisposalOffsetAccount().getCode());
	                             faData.setDisposalOffsetAccount(dispAccount);
	                         }
	                         if(dispAccount == null && aaSetUp.getIsDisposalOffsetAcc())
	                         {
	                             mistakeText.add(mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.OFFSACCDISPOSAL));
	                             copyMistake = true;
	                         }
	                         // Valuation accounts are optional. If a code is not found, no error
	                         // is recorded.
	                         if(faDataFrom.getAccValuationDepreciation() != null)
	                         {
	                             NominalLedgerAccount valDeprAccount = NominalLedgerAccount.getNominalLedgerAccountByCode(aaSetUp.getNominalLedger(), faDataFrom.getAccValuationDepreciation().getCode());
	                             faData.setAccValuationDepreciation(valDeprAccount);
	                         }
	                         if(faDataFrom.getAccValuationSpecDepreciation() != null)
	                         {
	                             NominalLedgerAccount valSpecDeprAccount = NominalLedgerAccount.getNominalLedgerAccountByCode(aaSetUp.getNominalLedger(), faDataFrom.getAccValuationSpecDepreciation().getCode());
	                             faData.setAccValuationSpecDepreciation(valSpecDeprAccount);
	                         }
	                         // Analysis codes are taken over as they are; the validity dates are
	                         // cleared rather than copied.
	                         faData.setAnalysisCodes(faDataFrom.getAnalysisCodes());
	                         faData.setValidFromDate(null);
	                         faData.setValidToDate(null);
	                         // Each new object built in this loop is marked with setIsNew(true)
	                         // before the context is flushed.
	                         faData.setIsNew(true);
	                         // Mappings of source depreciation areas to target areas, read from
	                         // the report struct; their order fixes the order of the target area
	                         // array.
	                         CopyDepreciationAreaStruct[] copyStruct = farStruct.filter.fixedAssetReportType.copyData().copyAreasSeq;
	                         // Stays null when the asset fails before the area loop, which the
	                         // removal branch checks before removing areas.
	                         FixedAssetArea[] faAreasTo = null;
	                         
	                         //CostCentreBase
	                         if (faDataFrom.getCostCentreBase() == null)
	                         {
	                             // With no main cost centre the asset is rejected only when the
	                             // target setup requires a cost centre; otherwise it goes on
	                             // without one.
	                             if (aaSetUp.getCheckCostCentre())
 	                             {
 	                                mistakeText.add(mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.COSTCENTRENOTFILLED));
 	                                copyMistake = true;
 	                             }
	                         }
	                         else
	                         {
	                             // Because the check repeats for each source area that belongs to
	                             // the balance sheet, the same missing cost-centre code can be
	                             // reported once per such area.
	                             FixedAssetArea[] faAreasToCheck = faDataFrom.getFixedAssetAreas();
	                             for(FixedAssetArea faAreaToCheck:faAreasToCheck)
	                             {
	                                 // In each balance-sheet area, every cost centre of the asset
	                                 // must exist in the target costing company and be valid at
	                                 // the check date. The first failure stops checking that area.
	                                 if(faAreaToCheck.getDeprArea().getBelongsToBalanceSheet() && faDataFrom.getCostCenters() != null )
	                                 {
	                                     FACostCentre[] faccs = faDataFrom.getCostCenters();
	                                     Date validDate = faAreaToCheck.getProcessingDate();
	                                     // The check date is the area's processing date, but never
	                                     // earlier than acquisition. A null or earlier date uses
	                                     // the acquisition date.
	                                     if(validDate == null || DateHelper.before(validDate, faDataFrom.getAcquisitionDate()))
	                                     {
	                                         validDate = faDataFrom.getAcquisitionDate();
	                                     }
	                                     for(FACostCentre facc:faccs)
	                                     {
 	                                         // Looked up by code in the target costing company
 	                                         // chosen above, at the check date just worked out.
 	                                         CostCentreBase ccb = CostCentreBase.getCostCentreBaseByCode(costCompanyIn, facc.getCostCentreBase().getCode(), validDate);
 	                                         if(ccb == null)
 	                                         {
 	                                             mistakeText.add(mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.COSTCENTRENOTEXISTS)+": "+facc.getCostCentreBase().getCode());
 	                                             copyMistake = true;
 	                                             break;
 	                                         }
 	                                         // The cost centre is fully loaded before its validity
 	                                         // at the check date is tested.
 	                                         ccb.requireLoaded();
 	                                         if(!ccb.isValidAt(validDate))
 	                                         {
 	                                             mistakeText.add(mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.COSTCENTRENOTVALID)+": "+ccb.getCode());
 	                                             copyMistake = true;
	                                             break;
 	                                         }
	                                     }
	                                 }
	                             }
	                         }
	                        
	                         // Areas and transactions are built only when no error was found so
	                         // far; errors found from here on still reject the asset afterwards.
	                         if(copyMistake == false)
	                         {
	                             // The area array has one slot per requested area mapping. A
	                             // mapping whose source area the asset lacks leaves its slot null.
	                             faAreasTo = new FixedAssetArea [copyStruct.length];
		                         // Outer loop over the mappings, inner loop over the source areas.
		                         // A source area named by two mappings yields two target areas,
		                         // and each of them gets its own transactions.
		                         for(int j=0; j<copyStruct.length; j++)
		                         {
		                             for(int k=0; k<faDataFrom.getFixedAssetAreas().length; k++)
		                             {
		                                 // Each copy mapping pairs a source depreciation area with
		                                 // a target area by object id.
		                                 if(faDataFrom.getFixedAssetAreas()[k].getDeprArea().getObjectid().equals(copyStruct[j].oidFromArea))
		                                 {
		                                     // The new area belongs to the new asset; its
		                                     // depreciation area is the mapping's target area, not
		                                     // the source one.
		                                     FixedAssetArea faAreaTo = new FixedAssetArea(faData);
		                                     faAreaTo.setDeprArea(DepreciationAreaPersistencyManager.getDepreciationArea(copyStruct[j].oidToArea));
		                                     if(faDataFrom.getFixedAssetAreas()[k].getAccountGroup() != null)
		                                     {
		                                         // The account group is found by code in the target;
		                                         // the setter receives whatever the lookup returns,
		                                         // and no error is recorded for it.
		                                         AccountGroup accGroup = AccountGroup.getAccountGroupByCode(inCompany, faDataFrom.getFixedAssetAreas()[k].getAccountGroup().getCode());
		                                         faAreaTo.setAccountGroup(accGroup);
		                                     }
		                                     // The values below are copied one to one; for status
		                                     // 1 the date fields are adjusted afterwards.
		                                     faAreaTo.setDepreciationStart(faDataFrom.getFixedAssetAreas()[k].getDepreciationStart());
		                                     faAreaTo.setAccumDeprValue(faDataFrom.getFixedAssetAreas()[k].getAccumDeprValue());
		                                     faAreaTo.setAcquisitionValue(faDataFrom.getFixedAssetAreas()[k].getAcquisitionValue());
		                                     faAreaTo.setDepreciationPlanIT(faDataFrom.getFixedAssetAreas()[k].getDepreciationPlanIT());
		                                     faAreaTo.setDeprStartDate(faDataFrom.getFixedAssetAreas()[k].getDeprStartDate());
		                                     faAreaTo.setFASplitDeprAccounts(faDataFrom.getFixedAssetAreas()[k].getFASplitDeprAccounts());
		                                     faAreaTo.setHistoricalAcquisitionValue(faDataFrom.getFixedAssetAreas()[k].getHistoricalAcquisitionValue());
		                                     faAreaTo.setIsFullDisposed(faDataFrom.getFixedAssetAreas()[k].getIsFullDisposed());
		                                     faAreaTo.setLastDeprDate(faDataFrom.getFixedAssetAreas()[k].getLastDeprDate());
		                                     faAreaTo.setLastInterestCalcDate(faDataFrom.getFixedAssetAreas()[k].getLastInterestCalcDate());
		                                     faAreaTo.setNetBookValue(faDataFrom.getFixedAssetAreas()[k].getNetBookValue());
		                                     faAreaTo.setProcessingDate(faDataFrom.getFixedAssetAreas()[k].getProcessingDate());
		                                     faAreaTo.setReferenzToAvUsefullLifeTable(faDataFrom.getFixedAssetAreas()[k].getReferenzToAvUsefullLifeTable());
		                                     faAreaTo.setReplacementValue(faDataFrom.getFixedAssetAreas()[k].getReplacementValue());
		                                     faAreaTo.setReplacementIndex(faDataFrom.getFixedAssetAreas()[k].getReplacementIndex());
		                                     faAreaTo.setResidualLifeInMonth(faDataFrom.getFixedAssetAreas()[k].getResidualLifeInMonth());
		                                     faAreaTo.setResPeriodInYears(faDataFrom.getFixedAssetAreas()[k].getResPeriodInYears());
		                                     faAreaTo.setResPeriodInMonth(faDataFrom.getFixedAssetAreas()[k].getResPeriodInMonth());
		                                     faAreaTo.setPerfInUnits(faDataFrom.getFixedAssetAreas()[k].getPerfInUnits());
		                                     faAreaTo.setResidualUnits(faDataFrom.getFixedAssetAreas()[k].getResidualUnits());
		                                     faAreaTo.setResidualLifeInMonth(faDataFrom.getFixedAssetAreas()[k].getResidualLifeInMonth());
		                                     faAreaTo.setPeriodInYears(faDataFrom.getFixedAssetAreas()[k].getPeriodInYears());
		                                     faAreaTo.setPeriodInMonth(faDataFrom.getFixedAssetAreas()[k].getPeriodInMonth());
		                                     faAreaTo.setSpecDeprStartDate(faDataFrom.getFixedAssetAreas()[k].getSpecDeprStartDate());
		                                     faAreaTo.setTaxAcquisitionValuePL(faDataFrom.getFixedAssetAreas()[k].getTaxAcquisitionValuePL());
		                                     faAreaTo.setOidDepreciationMethod(faDataFrom.getFixedAssetAreas()[k].getOidDepreciationMethod());
		                                     faAreaTo.setDepreciationPercent(faDataFrom.getFixedAssetAreas()[k].getDepreciationPercent());
		                                     faAreaTo.setShiftFactor(faDataFrom.getFixedAssetAreas()[k].getShiftFactor());
		                                     faAreaTo.setOidSpecDepreciationMethod(faDataFrom.getFixedAssetAreas()[k].getOidSpecDepreciationMethod());
		                                     faAreaTo.setSpecDepreciationPercent(faDataFrom.getFixedAssetAreas()[k].getSpecDepreciationPercent());
		                                     faAreaTo.setDepBelowZero(faDataFrom.getFixedAssetAreas()[k].getDepBelowZero());
		                                     faAreaTo.setDepResValue(faDataFrom.getFixedAssetAreas()[k].getDepResValue());
		                                     faAreaTo.setOidImputedInterestMethod(faDataFrom.getFixedAssetAreas()[k].getOidImputedInterestMethod());
		                                     faAreaTo.setImputedInterestPercent(faDataFrom.getFixedAssetAreas()[k].getImputedInterestPercent());
		                                     faAreaTo.setStatus(faDataFrom.getFixedAssetAreas()[k].getStatus());
		                                     faAreaTo.setReferenzToAvUsefullLifeTable(faDataFrom.getFixedAssetAreas()[k].getReferenzToAvUsefullLifeTable());
		                                     faAreaTo.setType(faDataFrom.getFixedAssetAreas()[k].getType());
		                                     faAreaTo.setUsefullLifeInDays(faDataFrom.getFixedAssetAreas()[k].getUsefullLifeInDays());
		                                     // Target company id, so the area is stored under the
		                                     // target company.
		                                     faAreaTo.setOidCompany(inCompany.getObjectid());
		                                     faAreaTo.setResLifeInDays(faDataFrom.getFixedAssetAreas()[k].getResLifeInDays());
		                                     faAreaTo.setIsNew(true);
		                                     
		                                     /**For status 1 the values are limited to the end of the previous financial year*/
		                                     if(mStatus.value() == StatusOfDepreciationEnum._SODE_END_OF_LAST_YEAR)
		                                     {
		                                         // The last depreciation date is capped at the
		                                         // cut-off, and residual life is then recalculated
		                                         // from useful life, depreciation start and the
		                                         // resulting date, even when no cap was needed.
		                                         if(dateEndOfLastYear != null && faDataFrom.getFixedAssetAreas()[k].getLastDeprDate() != null)
		                                         {
		                                             if(DateHelper.before(dateEndOfLastYear, faDataFrom.getFixedAssetAreas()[k].getLastDeprDate()))
		                                             {
		                                                 faAreaTo.setLastDeprDate(dateEndOfLastYear);
		                                             }
		                                             faAreaTo.setResidualLifeInMonth(FixedAssetArea.calculateResidualLifeInMonth(faAreaTo.getUsefullLifeInMonth(), faAreaTo.getDeprStartDate(), faAreaTo.getLastDeprDate()));
		                                         }
                                                 // A retirement date after the cut-off is not carried
                                                 // over; one on or before it is. With status 1 but no
                                                 // selected year the cut-off is null, so none of
                                                 // these blocks run: the processing date copied
                                                 // earlier stays and no retirement date is set.
                                                 if(dateEndOfLastYear != null && faDataFrom.getFixedAssetAreas()[k].getRetirementDate() != null)
		                                         {
		                                             if(DateHelper.beforeOrEqual(faDataFrom.getFixedAssetAreas()[k].getRetirementDate(), dateEndOfLastYear))
		                                             {
		                                                 faAreaTo.setRetirementDate(faDataFrom.getFixedAssetAreas()[k].getRetirementDate());
		                                             }
		                                         }
		                                         // A processing date after the cut-off is replaced by
		                                         // the cut-off itself; one on or before it is kept.
		                                         if(dateEndOfLastYear != null && faDataFrom.getFixedAssetAreas()[k].getProcessingDate() != null)
		                                         {
		                                             if(DateHelper.beforeOrEqual(faDataFrom.getFixedAssetAreas()[k].getProcessingDate(), dateEndOfLastYear))
		                                             {
		                                                 faAreaTo.setProcessingDate(faDataFrom.getFixedAssetAreas()[k].getProcessingDate());
		                                             }
                                                     else
		                                             {
                                                         faAreaTo.setProcessingDate(dateEndOfLastYear);
		                                             }
                                                     // These two tests read the source dates: a source
                                                     // processing date on or before depreciation start,
                                                     // or a depreciation start after the cut-off, leaves
                                                     // the area without a processing date.
                                                     if(faDataFrom.getFixedAssetAreas()[k].getDeprStartDate() != null && DateHelper.beforeOrEqual(faDataFrom.getFixedAssetAreas()[k].getProcessingDate(), faDataFrom.getFixedAssetAreas()[k].getDeprStartDate()))
		                                             {
		                                                 faAreaTo.setProcessingDate(null);
		                                             }
                                                     if(faDataFrom.getFixedAssetAreas()[k].getDeprStartDate() != null && DateHelper.after(faDataFrom.getFixedAssetAreas()[k].getDeprStartDate(), dateEndOfLastYear))
                                                     {
                                                         faAreaTo.setProcessingDate(null);
                                                     }
		                                         }
		                                     }
		                                     else
                                             {
		                                         // For every other status both dates come straight
		                                         // from the source area.
		                                         faAreaTo.setRetirementDate(faDataFrom.getFixedAssetAreas()[k].getRetirementDate());
		                                         faAreaTo.setProcessingDate(faDataFrom.getFixedAssetAreas()[k].getProcessingDate());
		                                     }

		                                     // The slot index is the mapping index, so the target
		                                     // array keeps the mapping order.
		                                     faAreasTo[j] = faAreaTo;
		                                     
		                                     // All transactions of the source area; both the
		                                     // historic branch and the synthesized branch read
		                                     // this array.
		                                     FixedAssetTransaction [] transactionsFrom = FixedAssetTransaction.getFixedAssetTransactions(faDataFrom.getFixedAssetAreas()[k], null, false);

		                                     // Reset for each area; once set it stays true for the
		                                     // rest of this area's transactions.
		                                     boolean additionIsInFuture = false;
		                                     // In historic mode the source transactions themselves
		                                     // are copied. Otherwise a single existing-addition
		                                     // transaction carries the accumulated values, or
		                                     // low-type transactions are copied when depreciation
		                                     // has not started yet.
		                                     if(mHistoricTransactions)
		                                     {
		                                         for(FixedAssetTransaction transactionFrom:transactionsFrom)
		                                         {
		                                             // Cancelled transactions and cancellations are never
		                                             // copied, so a cancelled pair disappears from the
		                                             // target entirely.
		                                             if(transactionFrom.getIsCancelation() == false && transactionFrom.getIsCanceled() == false)
		                                             {
		                                                 // The flag depends on the processing date of the
		                                                 // first transaction in the array, and the test is
		                                                 // made each time an uncancelled transaction is met.
		                                                 if(dateEndOfLastYear != null && DateHelper.after(transactionsFrom[0].getProcessingDate(), dateEndOfLastYear))
		                                                 {
		                                                     additionIsInFuture = true;
		                                                 }
		                                                 /**For status 1 the listed transaction types after the end of the previous year are skipped*/
		                                                 if(mStatus.value() != StatusOfDepreciationEnum._SODE_END_OF_LAST_YEAR 
		                                                    || !DateHelper.after(transactionFrom.getProcessingDate(), dateEndOfLastYear) 
		                                                    || ((transactionFrom.getTransactionEnum().value() != TransactionEnum._TRE_AUTOMATIC_DEPR) &&
		                                                        (transactionFrom.getTransactionEnum().value() != TransactionEnum._TRE_MANUAL_DEPR) &&
		                                                        (transactionFrom.getTransactionEnum().value() != TransactionEnum._TRE_AUTOMATIC_SPEC_DEPR) &&
		                                                        (transactionFrom.getTransactionEnum().value() != TransactionEnum._TRE_MANUAL_SPEC_DEPR) &&
		                                                        (transactionFrom.getTransactionEnum().value() != 7) &&
		                                                        (transactionFrom.getTransactionEnum().value() != 15) &&
		                                                        (transactionFrom.getTransactionEnum().value() != 26) &&
		                                                        (transactionFrom.getTransactionEnum().value() != TransactionEnum._TRE_FULL_DISPOSAL) &&
		                                                        (transactionFrom.getTransactionEnum().value() != 14)
		                                                       ) 
		                                                    )
		                                                 {
			                                                 // A transaction passes when the status is not 1,
			                                                 // when it is dated on or before the cut-off, or when
			                                                 // its type is none of the listed ones. The copy
			                                                 // starts from the source transaction and is then
			                                                 // re-pointed at the target asset and area.
			                                                 FixedAssetTransaction newTransaction = new FixedAssetTransaction(transactionFrom);
	
			                                                 // The copied transaction moves to the new area's
			                                                 // depreciation area and to the new asset.
			                                                 newTransaction.setDeprArea(faAreaTo.getDeprArea());
			                                                 newTransaction.setFixedAsset(faData);
			                                                 // Every copied transaction gets a fresh sequence
			                                                 // number from the target company's counter. The
			                                                 // source number appears only in error texts.
			                                                 newTransaction.setTransactionSeqNumber(FATransactionSequenceNoPersistencyManager.getNextNumber(mInCompany));
	
			                                                 // A partial disposal determined by net book value is
			                                                 // stored as determined by value. The copy then keeps
			                                                 // the transaction's own value instead of the target
			                                                 // asset's book value.
			                                                 if(newTransaction.getTransactionEnum().equals(TransactionEnum.TRE_PARTIAL_DISPOSAL) && newTransaction.getDeterminationDisposalValueType().equals(DeterminationDisposalValueEnum.DDE_NETBOOKVALUE))
			                                                 {
			                                                     newTransaction.setDeterminationDisposalValueType(DeterminationDisposalValueEnum.DDE_VALUE);
			                                                 }
	
			                                                 // A repost link is kept only when it is empty or
			                                                 // points to the new asset itself, because any other
			                                                 // referenced asset belongs to the source company. A
			                                                 // full repost is then stored as a partial repost.
			                                                 if(newTransaction.getTransactionEnum().equals(TransactionEnum.TRE_PARTIAL_REPOST) ||
			                                                    newTransaction.getTransactionEnum().equals(TransactionEnum.TRE_REPOST_ADDITION) ||
			                                                    newTransaction.getTransactionEnum().equals(TransactionEnum.TRE_FULL_REPOST))
			                                                 {
			                                                     if( newTransaction.getFixedAssetTransferFrom() != null && StringMapper.isNullString(newTransaction.getFixedAssetTransferFrom().getObjectid()) == false &&
			                                                         newTransaction.getFixedAssetTransferFrom().getObjectid().equals(newTransaction.getFixedAsset().getObjectid()) == false
			                                                       )
			                                                     {
			                                                         newTransaction.setFixedAssetTransferFrom(null);
			                                                     }
			                                                     if( newTransaction.getFixedAssetTransferTo() != null && StringMapper.isNullString(newTransaction.getFixedAssetTransferTo().getObjectid()) == false &&
				                                                 newTransaction.getFixedAssetTransferTo().getObjectid().equals(newTransaction.getFixedAsset().getObjectid()) == false
                                                               )
		                                                     {
		                                                         newTransaction.setFixedAssetTransferTo(null);
		                                                     }
			                                                 if(newTransaction.getTransactionEnum().equals(TransactionEnum.TRE_FULL_REPOST))
			                                                 {
			                                                     newTransaction.setTransactionEnum(TransactionEnum.TRE_PARTIAL_REPOST);
			                                                 }
			                                                 }
			                                                 // For status 1, the listed types dated after the
			                                                 // cut-off are still copied, but with every
			                                                 // depreciation and income or expense amount,
			                                                 // including the cancel amounts, set to zero. The
			                                                 // target therefore carries no depreciation past the
			                                                 // cut-off.
			                                                 if(mStatus.value() == StatusOfDepreciationEnum._SODE_END_OF_LAST_YEAR 
		                                                     && DateHelper.after(transactionFrom.getProcessingDate(), dateEndOfLastYear)
		                                                     && (transactionFrom.getTransactionEnum().value() == TransactionEnum._TRE_FULL_REPOST ||
                                                                 transactionFrom.getTransactionEnum().value() == 4 ||
                                                                 transactionFrom.getTransactionEnum().value() == TransactionEnum._TRE_PARTIAL_REPOST ||
                                                                 transactionFrom.getTransactionEnum().value() == TransactionEnum._TRE_REPOST_ADDITION ||
                                                                 transactionFrom.getTransactionEnum().value() == TransactionEnum._TRE_PARTIAL_DISPOSAL) )
			                                                 {
		                                                         newTransaction.setAccumDepr(BigDecimal.ZERO);
		                                                         newTransaction.setAccumSpecDepr(BigDecimal.ZERO);
		                                                         newTransaction.setIncomeOrExpense(BigDecimal.ZERO);
		                                                         newTransaction.setAccumDeprCancel(BigDecimal.ZERO);
		                                                         newTransaction.setAccumSpecDeprCancel(BigDecimal.ZERO);
		                                                         newTransaction.setIncomeOrExpenseCancel(BigDecimal.ZERO);
			                                                 }

		                                                     // The future-addition flag changes how transactions
		                                                     // of type value 1 and 0 set last depreciation date
		                                                     // and residual life. Type value 0 resets the area to
		                                                     // its full useful life in months.
		                                                     if(additionIsInFuture)
                                                             {
		                                                         if(transactionFrom.getTransactionEnum().value() == TransactionEnum._TRE_EXISTING_ADDITION)
				                                                 {
		                                                             faAreaTo.setLastDeprDate(null);
		                                                             newTransaction.setLastDeprDate(null);
				                                                     // The area's residual life is still computed from
				                                                     // the source transaction's last depreciation date,
				                                                     // although that date is cleared on both the area and
				                                                     // the transaction.
				                                                     faAreaTo.setResidualLifeInMonth(FixedAssetArea.calculateResidualLifeInMonth(faAreaTo.getUsefullLifeInMonth(), faAreaTo.getDeprStartDate(), transactionFrom.getLastDeprDate()));
				                                                 }
                                                                 else if (transactionFrom.getTransactionEnum().value() == TransactionEnum._TRE_NEW_ADDITION)
		                                                         {
                                                                     faAreaTo.setLastDeprDate(null);
			                                                         newTransaction.setLastDeprDate(null);
		                                                             // A new addition in the future restarts the area
		                                                             // with its full useful life in months.
		                                                             faAreaTo.setResidualLifeInMonth(faAreaTo.getUsefullLifeInMonth());
		                                                         }
                                                              }
		                                                     else
		                                                     {
		                                                          if(transactionFrom.getTransactionEnum().value() == TransactionEnum._TRE_EXISTING_ADDITION)
		                                                          {
		                                                              // Otherwise an existing addition takes the area's
		                                                              // last depreciation date, which for status 1 may
		                                                              // already be capped at the cut-off.
		                                                              newTransaction.setLastDeprDate(faAreaTo.getLastDeprDate());
		                                                          }
                                                             }
			                                                 
			                                                 // The asset account is mapped by code into the
			                                                 // target nominal ledger and then to its company
			                                                 // setting. If either lookup fails, the transaction
			                                                 // is recorded as an error. The setting is assigned
			                                                 // even when null.
			                                                 NominalLedgerAccount account = null;
			                                                 NLAccountCompanySetting accountSetting = null;
			                                                 if(newTransaction.getAssetAccount() != null)
			                                                 {
			                                                     // Found by the code of the transaction's current
			                                                     // asset account in the target ledger.
			                                                     account = NominalLedgerAccount.getNominalLedgerAccountByCode(aaSetUp.getNominalLedger(), newTransaction.getAssetAccount().getCode());
			                                                     if(account != null)
			                                                     {
			                                                         // The company setting taken is the one for the new
			                                                         // asset's accounting company.
			                                                         accountSetting = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(account.getObjectid()).getNLAccountCompanySetting(faData.getAccountCompany());
			                                                     }
			                                                     if(accountSetting == null)
			                                                     {
			                                                         mistakeText.add(mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.TRANSACTNUMBER) + 
			                                                        		  			 transactionFrom.getTransactionSeqNumber() + " " + 
			                                        					                     mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.TRANSACTIONACCOUNTTEXT));
			                                                         copyMistake = true;
			                                                     }
			                                                     newTransaction.setAssetAccount(accountSetting);
			                                                 }
			                                                 if(newTransaction.getAssetAccountOld() != null)
			                                                 {
			                                                     // The old account's code is read through its company
			                                                     // setting before the lookup.
			                                                     account = NominalLedgerAccount.getNominalLedgerAccountByCode(aaSetUp.getNominalLedger(), newTransaction.getAssetAccountOldSetting().getNominalLedgerAccount().getCode());
			                                                     // Reset so that a setting left over from the
			                                                     // previous lookup is not reused.
			                                                     accountSetting = null;
			                                                     if(account != null)
			                                                     {
			                                                         accountSetting = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(account.getObjectid()).getNLAccountCompanySetting(faData.getAccountCompany());
			                                                     }
			                                                     if(accountSetting == null)
			                                                     {
			                                                         mistakeText.add(mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.TRANSACTNUMBER) + 
			                                                        		  			 transactionFrom.getTransactionSeqNumber() + " " + 
			                                        					                     mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.TRANSACTIONACCOUNTTEXT));
			                                                         copyMistake = true;
			                                                     }
			                                                     newTransaction.setAssetAccountOld(accountSetting);
			                                                 }
			                                                 // Valuation accounts are mapped the same way, but a
			                                                 // missing account leaves the setting null without an
			                                                 // error.
			                                                 if(newTransaction.getAccValuationDeprNew() != null)
			                                                 {
			                                                     account = NominalLedgerAccount.getNominalLedgerAccountByCode(aaSetUp.getNominalLedger(), newTransaction.getAccValuationDeprNewSetting().getNominalLedgerAccount().getCode());
			                                                     accountSetting = null;
			                                                     if(account != null)
			                                                     {
			                                                         accountSetting = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(account.getObjectid()).getNLAccountCompanySetting(faData.getAccountCompany());
			                                                     }
			                                                     newTransaction.setAccValuationDeprNewSetting(accountSetting);
			                                                 }
			                                                 if(newTransaction.getAccValuationDeprOld() != null)
			                                                 {
			                                                     account = NominalLedgerAccount.getNominalLedgerAccountByCode(aaSetUp.getNominalLedger(), newTransaction.getAccValuationDeprOldSetting().getNominalLedgerAccount().getCode());
			                                                     accountSetting = null;
			                                                     if(account != null)
			                                                     {
			                                                         accountSetting = NominalLedgerItemPersistencyManager.getNominalLedgerAccount(account.getObjectid()).getNLAccountCompanySetting(faData.getAccountCompany());
			                                                     }
			                                                     newTransaction.setAccValuationDeprOldSetting(accountSetting);
			                                                 }
			                                                 // The supplier is found by the code from
			                                                 // getPersonalAccount_2 and stored through
			                                                 // setPersonalAccount; the setter receives the lookup
			                                                 // result as it is.
			                                                 if(newTransaction.getPersonalAccount_2() != null)
			                                                 {
			                                                     PersonalAccount persAccountNew = Supplier.getSupplierByCode(inCompany, newTransaction.getPersonalAccount_2().getCode());
			                                                     newTransaction.setPersonalAccount(persAccountNew);
			                                                 }
			                                                 
			                                                 // Asset groups, cost centres and locations on the
			                                                 // transaction are mapped by code in the target. A
			                                                 // code that is not found is not reported as an
			                                                 // error. Cost centres are looked up without a date
			                                                 // here.
			                                                 FixedAsset faGroup = null;
			                                                 if(newTransaction.getAssetGroupNew() != null)
			                                                 {
			                                                     // Asset groups are looked up by code without a
			                                                     // folder argument.
			                                                     faGroup = FixedAsset.getFixedAssetByCode(inCompany, newTransaction.getAssetGroupNew().getCode());
			                                                     newTransaction.setAssetGroupNew(faGroup);
			                                                 }
			                                                 if(newTransaction.getAssetGroupOld() != null)
			                                                 {
			                                                     faGroup = FixedAsset.getFixedAssetByCode(inCompany, newTransaction.getAssetGroupOld().getCode());
                                                                 newTransaction.setAssetGroupOld(faGroup);
			                                                 }

			                                                 CostCentreBase costCentre = null;
			                                                 if(newTransaction.getCostCentreNew() != null)
			                                                 {
			                                                     costCentre = CostCentreBase.getCostCentreBaseByCode(costCompanyIn, newTransaction.getCostCentreNew().getCode(), null);
			                                                     newTransaction.setCostCentreNew(costCentre);
			                                                 }
			                                                 if(newTransaction.getCostCentreOld() != null)
			                                                 {
			                                                     costCentre = CostCentreBase.getCostCentreBaseByCode(costCompanyIn, newTransaction.getCostCentreOld().getCode(), null);
			                                                     newTransaction.setCostCentreOld(costCentre);
			                                                 }
	
			                                                 Falocation fal = null;
			                                                 if(newTransaction.getLocationNew() != null)
			                                                 {
			                                                     fal = Falocation.getFalocationByCode(inCompany, newTransaction.getLocationNew().getCode());
			                                                     newTransaction.setLocationNew(fal);
			                                                 }
			                                                 if(newTransaction.getLocationOld() != null)
			                                                 {
			                                                     fal = Falocation.getFalocationByCode(inCompany, newTransaction.getLocationOld().getCode());
			                                                     newTransaction.setLocationOld(fal);
			                                                 }
			                                                 // The transaction's financial year must exist in the
			                                                 // target under the same code, otherwise the asset is
			                                                 // rejected.
			                                                 FAFinancialYear finYear = FAFinancialYear.getFAFinancialYearByCode(inCompany, newTransaction.getFinancialYear().getCode());
			                                                 if(finYear == null)
			                                                 {
			                                                     mistakeText.add(mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.TRANSACTNUMBER) + 
		                                					                		  transactionFrom.getTransactionSeqNumber() + " " + 
		                                					                          mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.FINANCIALYEAR));
			                                                     copyMistake = true;
			                                                 }
			                                                 else
				                                             {
			                                                     newTransaction.setFinancialYear(finYear);
				                                             }
			                                                 // Company id and the new flag are set even when an
			                                                 // error was just recorded; the removal follows right
			                                                 // after.
			                                                 newTransaction.setOidCompany(inCompany.getObjectid());
			                                                 newTransaction.setIsNew(true);
			                                                 // On the first error the new transaction is removed
			                                                 // and no further transactions of this area are
			                                                 // copied.
			                                                 if(copyMistake)
			                                                 {
			                                                     newTransaction.remove();
			                                                     // The break leaves only the loop over this area's
			                                                     // transactions; the asset is rejected later because
			                                                     // copyMistake stays true.
			                                                     break;
			                                                 }
			                                               }
		                                             }
		                                         }

		                                         // The method is taken from the balance-sheet area of
		                                         // the source asset, not from area k. Performance
		                                         // units are copied only for method type value 3.
		                                         CalcMethod deprMethod = CalcMethodPersistencyManager.getCalcMethod(faaArea.getOidDepreciationMethod());
		                                         // Only a method that is a DepreciationMethodData is
		                                         // examined; any other kind of method, or none, skips
		                                         // the performance units.
		                                         if (deprMethod != null && deprMethod instanceof DepreciationMethodData) {
		                                        	 if (((DepreciationMethodData) deprMethod).getDepreciationType().value() == DepreciationTypeEnum._DTE_PERFORMANCE_UNITS) {
		                                        		 
		                                        		 // Units of source area k, each tied to one financial
		                                        		 // year.
		                                        		 PerformanceUnits existPerfUnits[] = PerformanceUnits.getPerformanceUnits(faDataFrom.getFixedAssetAreas()[k]);
		                                        		 for (int l = 0; l < existPerfUnits.length; l++)
		                                        		 {
		                                        			// Units whose financial year ends on or after the
		                                        			// start of the selected year are skipped. Only
		                                        			// earlier years are copied, and all of them when no
		                                        			// year is selected.
		                                        			if ((faFinYear != null) && 
		                                        				DateHelper.afterOrEqual(existPerfUnits[l].getFinancialYear().getValidUntil(), faFinYear.getValidFrom())) {
		                                        				continue;
		                                        			} else {
		                                        				// Copy of the unit, re-pointed at the target
		                                        				// depreciation area and the new asset.
		                                        				PerformanceUnits newPerfUnit = new PerformanceUnits(existPerfUnits[l]);
		                                        				newPerfUnit.setDeprArea(faAreaTo.getDeprArea());
		                                        				newPerfUnit.setFixedAsset(faData);
		                                        				// Period units are copied one by one and attached to
		                                        				// the new parent, so the copy shares no child
		                                        				// objects with the source.
		                                        				PeriodUnits [] newPeriodUnits = new PeriodUnits [existPerfUnits[l].getPeriodUnitss().length];
		                                        				for (int n = 0; n < newPeriodUnits.length; n++) {
		                                        					newPeriodUnits[n] = new PeriodUnits(existPerfUnits[l].getPeriodUnitss()[n]);
		                                        					newPeriodUnits[n].setPerformanceUnits(newPerfUnit);
		                                        				}
		                                        				newPerfUnit.setPeriodUnitss(newPeriodUnits);
		                                        				// A unit whose financial year code does not exist in
		                                        				// the target rejects the asset.
		                                        				FAFinancialYear finYearIn = FAFinancialYear.getFAFinancialYearByCode(inCompany, existPerfUnits[l].getFinancialYear().getCode());
			                                                    if(finYearIn == null) {
			                                                        // The message joins the NOYEARFORPERFORMANCEUNIT
			                                                        // text, the unit's own text and the FINANCIALYEAR
			                                                        // text.
			                                                        mistakeText.add(mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.NOYEARFORPERFORMANCEUNIT) + 
				                                                        			existPerfUnits[l].getText() + " " + 
				                                                                    mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.FINANCIALYEAR));
				                                                    copyMistake = true;
				                                                } else {
				                                                    // The target year with the same code replaces the
				                                                    // source year on the copied unit.
				                                                    newPerfUnit.setFinancialYear(finYearIn);
				                                                }
		                                        			}
		                                        		 }
		                                        	 }
		                                         }
		                                     }
		                                     else
		                                     {
		                                         // The processing date for the synthesized history
		                                         // falls back in this order: processing date, last
		                                         // depreciation date, depreciation start, then
		                                         // processing date of the last source transaction.
		                                         // With a selected year it is always the day before
		                                         // that year starts.
		                                         Date processDate = null;
			                                     if(faFinYear == null)
			                                     {
			                                         // Without a selected year the area's processing date
			                                         // comes from the source area.
			                                         faAreaTo.setProcessingDate(faDataFrom.getFixedAssetAreas()[k].getProcessingDate());
                                                     processDate = faAreaTo.getProcessingDate();
			                                         if(processDate == null)
			                                         {
			                                             processDate = faAreaTo.getLastDeprDate();
			                                         }
			                                         // Example: with no processing date and no last
			                                         // depreciation date, a set depreciation start
			                                         // becomes the processing date.
			                                         if(processDate == null)
			                                         {
			                                             processDate = faAreaTo.getDeprStartDate();
			                                         }
			                                         if(processDate == null)
			                                         {
			                                             // The last element of the transaction array is the
			                                             // final fallback.
			                                             processDate = transactionsFrom[transactionsFrom.length - 1].getProcessingDate();
			                                         }
			                                     }
			                                     else
			                                     {
			                                         // Both the local date and the area's processing date
			                                         // become the day before the selected year starts,
			                                         // whatever the source area says.
			                                         processDate = DateHelper.yesterday(faFinYear.getValidFrom());
				                                     faAreaTo.setProcessingDate(DateHelper.yesterday(faFinYear.getValidFrom()));
			                                     }
			                                     
			                                     // Depreciation start falls back to the acquisition
			                                     // date.
			                                     Date startDate = faAreaTo.getDeprStartDate();
			                                     if(startDate == null)
			                                     {
			                                         startDate = faData.getAcquisitionDate();
			                                     }
			                                     // In this mode the copied area is never marked fully
			                                     // disposed, whatever the source flag says.
			                                     faAreaTo.setIsFullDisposed(false);
			                                     // Without any processing date the area is copied
			                                     // without transactions.
			                                     if(processDate != null)
			                                     {
			                                         // If depreciation started on or before the
			                                         // processing date, one existing-addition transaction
			                                         // carries acquisition value, depreciation and grant
			                                         // accumulated up to that date. Special depreciation
			                                         // is set to zero.
			                                         if(DateHelper.beforeOrEqual(startDate,processDate))
			                                        {
			                                             // Values accumulated by the source area as of the
			                                             // processing date, with null as the first argument.
			                                             FixedAssetAreaAccumValues accumValues = faDataFrom.getFixedAssetAreas()[k].getAccumulatedValues(null, processDate);
			                                             FixedAssetTransaction newTransaction = new FixedAssetTransaction();
				                                         newTransaction.setFixedAsset(faData);
				                                         newTransaction.setDeprArea(faAreaTo.getDeprArea());
				                                         // A single existing addition stands in for the whole
				                                         // source history and is flagged as created by
				                                         // transfer.
				                                         newTransaction.setTransactionEnum(TransactionEnum.TRE_EXISTING_ADDITION);
				                                         newTransaction.setCreatedByTransfer(true);
					                                     // Document date and transaction date are both the
					                                     // processing date.
					                                     newTransaction.setDocumentDate(processDate);
					                                     newTransaction.setTransactionDate(processDate);
					                                     // Processing date is the first day of the start
					                                     // month, so a start on the 15th books on the 1st of
					                                     // that month.
					                                     newTransaction.setProcessingDate(DateHelper.getFirstDayOfMonth(startDate));
					                                     // The reference number is the fixed text "1".
					                                     newTransaction.setReferenceNumber("1");
					                                     // Posting text and derivation both consist of the
					                                     // POSTINGTEXT text, a space and the source company
					                                     // code.
					                                     newTransaction.setPostingText(mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.POSTINGTEXT)+ " "+ fromCompany.getCode());
					                                     // Amount and accumulated amount carry the same end
					                                     // value because this one transaction holds
					                                     // everything acquired so far; depreciation and grant
					                                     // follow the same pattern.
					                                     newTransaction.setAmount(accumValues.getAcquisitionValue_End());
					                                     newTransaction.setAccumulatedAcquisitionAmount(accumValues.getAcquisitionValue_End());
					                                     newTransaction.setDepreciationAmount(accumValues.getDepreciationValueTotal_End());
					                                     newTransaction.setAccumulatedDepreciationAmount(accumValues.getDepreciationValueTotal_End());
					                                     newTransaction.setSpecDepreciationAmount(BigDecimal.ZERO);
					                                     newTransaction.setAccumulatedSpecDepreciationAmount(BigDecimal.ZERO);
					                                     newTransaction.setGrant(accumValues.getGrant_End());
					                                     newTransaction.setAccumulatedGrant(accumValues.getGrant_End());
					                                     // A fresh sequence number from the target company's
					                                     // counter.
					                                     newTransaction.setTransactionSeqNumber(FATransactionSequenceNoPersistencyManager.getNextNumber(inCompany));
					                                     newTransaction.setDerivation(mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.POSTINGTEXT)+ " "+ fromCompany.getCode());
					                                     // For status 1 with a selected year, last
					                                     // depreciation date is the day before that year.
					                                     // Otherwise the area's own date is used.
					                                     if(mStatus.value() == StatusOfDepreciationEnum._SODE_END_OF_LAST_YEAR && faFinYear != null)
					                                     {
					                                         newTransaction.setLastDeprDate(DateHelper.yesterday(faFinYear.getValidFrom()));
					                                     }
					                                     else
					                                     {
					                                         newTransaction.setLastDeprDate(faAreaTo.getLastDeprDate());
					                                     }
					                                     // The disposal settings are fixed to
					                                     // DUE_NO_DEPRECIATION and DFUE_BEGIN_FINANCIAL_YEAR
					                                     // rather than taken from the source.
					                                     newTransaction.setFullDisposDeprecUntil(FullDisposDeprecUntilEnum.DUE_NO_DEPRECIATION);
					                                     newTransaction.setPartialDisposDeprecUntil(DepreciationFromUntilEnum.DFUE_BEGIN_FINANCIAL_YEAR);
					
					                                     // The target must have a financial year that
					                                     // contains the processing date, otherwise the asset
					                                     // is rejected.
					                                     FAFinancialYear finYearIn = FAFinancialYear.getFAFinancialYearForDate(inCompany, processDate);
				                                         if(finYearIn == null)
				                                         {
				                                             mistakeText.add(mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.TRANSACTNUMBER) + 
		                        		  			        				 newTransaction.getTransactionSeqNumber() + " " + 
		                        				                             mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.FINANCIALYEAR));
				                                             copyMistake = true;
				                                         }
				                                         else
				                                         {
				                                             newTransaction.setFinancialYear(finYearIn);
				                                         }				                                         
					                                     newTransaction.setOidCompany(inCompany.getObjectid());
					                                     newTransaction.setIsNew(true);
					                                     // On error the synthesized transaction is removed
					                                     // and the loop over source areas for the current
					                                     // mapping ends; the asset is rejected later.
					                                     if(copyMistake)
		                                                 {
		                                                     newTransaction.remove();
		                                                     break;
		                                                 }
			                                        }
			                                     else
			                                     {
			                                         // When depreciation has not started by the
			                                         // processing date, only source transactions with
			                                         // type value 6 or lower are copied. Each one is
			                                         // assigned the target year of the processing date,
			                                         // not its own year.
			                                         for(int l=0; l<transactionsFrom.length; l++)
			                                         {
			                                             if(transactionsFrom[l].getTransactionEnum().value() <= 6)
			                                             {
					                                         // Copy of a low-type source transaction, renumbered
					                                         // and moved to the new asset and area.
					                                         FixedAssetTransaction newTransaction = new FixedAssetTransaction(transactionsFrom[l]);
					                                         newTransaction.setTransactionSeqNumber(FATransactionSequenceNoPersistencyManager.getNextNumber(inCompany));
					                                         newTransaction.setFixedAsset(faData);
					                                         newTransaction.setDeprArea(faAreaTo.getDeprArea());
					                                         // The year is looked up for processDate, which is
					                                         // the same for every copied transaction of this
					                                         // area; an error here is recorded, but the loop goes
					                                         // on.
					                                         FAFinancialYear finYearIn = FAFinancialYear.getFAFinancialYearForDate(inCompany, processDate);
					                                         if(finYearIn == null)
					                                         {
					                                             mistakeText.add(mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.TRANSACTNUMBER) + 
	                        		  			        				 newTransaction.getTransactionSeqNumber() + " " + 
	                        				                             mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.FINANCIALYEAR));
		                                                     copyMistake = true;
					                                         }
					                                         else
					                                         {
					                                             newTransaction.setFinancialYear(finYearIn);
					                                         }
					                                         newTransaction.setOidCompany(inCompany.getObjectid());
					                                         newTransaction.setIsNew(true);
		
					                                         if(transactionsFrom[l].getTransactionEnum().value() == TransactionEnum._TRE_EXISTING_ADDITION)
					                                         {
					                                             // An existing addition sets the area's last
					                                             // depreciation date and recalculates residual life
					                                             // from startDate, which may be the acquisition-date
					                                             // fallback.
					                                             faAreaTo.setLastDeprDate(transactionsFrom[l].getLastDeprDate());
					                                             faAreaTo.setResidualLifeInMonth(FixedAssetArea.calculateResidualLifeInMonth(faAreaTo.getUsefullLifeInMonth(), startDate, transactionsFrom[l].getLastDeprDate()));
					                                         }
                                                             else if (transactionsFrom[l].getTransactionEnum().value() == TransactionEnum._TRE_NEW_ADDITION)
					                                         {
                                                                 // A new addition clears the last depreciation date
                                                                 // and restores the full useful life; a later
                                                                 // transaction in the array overrides what an earlier
                                                                 // one set.
                                                                 faAreaTo.setLastDeprDate(null);
				                                                 faAreaTo.setResidualLifeInMonth(faAreaTo.getUsefullLifeInMonth());
				                                             }
			                                             }
			                                         }
			                                     }
			                                     }
		                                     }
		                                 }
		                             }
		                         }
	                         }
	                        
	                         // Only an asset with no collected error is completed and counted.
	                         // Otherwise the new asset and its areas are removed, and each message
	                         // in mistakeText becomes a separate protocol row under the asset's
	                         // code.
	                         if(copyMistake == false)
	                         {
	                             // Slots of mappings whose source area the asset lacks are still
	                             // null in this array.
	                             faData.setFixedAssetAreas(faAreasTo);
	                             // Short names are converted from the source's localized names;
	                             // the protocol row below reads them back.
	                             faData.setNames(LocalizedStringMapper.toIdl(faDataFrom.getShortNames()));
		                         // Fill counter reused for suppliers, cost centres and insurances.
		                         int number = 0;
		                         // Additional suppliers are mapped only when the main supplier
		                         // exists in the target, and only the matching ones are filled in.
		                         if(!StringMapper.isNullString(faDataFrom.getOidSupplierAccount()))
		                         {
		                             // The main supplier is loaded by object id to get its code,
		                             // then found by that code among the target's suppliers.
		                             PersonalAccount persAccount = PersonalAccountPersistencyManager.getPersonalAccount(faDataFrom.getOidSupplierAccount());
		                             if(persAccount != null)
		                             {
		                                 PersonalAccount persAccountNew = Supplier.getSupplierByCode(inCompany, persAccount.getCode());
		                                 if(persAccountNew != null)
		                                 {
		                                     faData.setOidSupplierAccount(persAccountNew.getObjectid());

		                                     PersonalAccount[] persAccountsFrom = faDataFrom.getSupplAccounts();
				                             if(persAccountsFrom != null)
				                             {
				                                 number = 0;
				                                 // Sized to the source list, so matched suppliers
				                                 // fill the front and unmatched ones leave trailing
				                                 // null slots. Example: three source suppliers with
				                                 // two matches fill slots 0 and 1 and leave slot 2
				                                 // null.
				                                 PersonalAccount[] persAccounts = new PersonalAccount[persAccountsFrom.length];
				                                 for(int i=0; i<persAccountsFrom.length; i++)
				                                 {
				                                     persAccountNew = Supplier.getSupplierByCode(inCompany, persAccountsFrom[i].getCode());
				                                     if(persAccountNew != null)
					                                 { 
				                                         persAccounts[number] = persAccountNew;
				                                         number++;
					                                 }
				                                 }
				                                 faData.setSupplAccounts(persAccounts);
				                             }
		                                 }
		                            }
		                         }
		                         if(faDataFrom.getCostCentreBase()!= null)
		                         {
		                             // When the asset is completed, cost centres are looked up at
		                             // today's date, not at the date used in the check above. A
		                             // missing main cost centre clears the whole distribution.
		                             // Shares are copied unchanged.
		                             CostCentreBase costCentre = CostCentreBase.getCostCentreBaseByCode(costCompanyIn, faDataFrom.getCostCentreBase().getCode(), DateHelper.today());
		                             faData.setCostCentreBase(costCentre);
		                             if(costCentre != null)
		                             {
		                                 FACostCentre [] costCentresFrom = faDataFrom.getCostCenters();
			                             if(costCentresFrom != null)
			                             {
			                                 number = 0;
			                                 // Same pattern as the suppliers: matched cost centres
			                                 // fill the front and unmatched ones leave null slots
			                                 // at the end.
			                                 FACostCentre [] costCentres = new FACostCentre [costCentresFrom.length]; 
				                             for(int i=0; i<costCentresFrom.length; i++)
				                             {                      
				                                 costCentre = CostCentreBase.getCostCentreBaseByCode(costCompanyIn, costCentresFrom[i].getCostCentreBase().getCode(), DateHelper.today());
					                             if(costCentre != null)
					                             {
					                                 // Each new share entry belongs to the new asset and
					                                 // keeps the source share value.
					                                 costCentres[number] = new FACostCentre(faData);
					                                 costCentres[number].setCostCentreBase(costCentre);
					                                 costCentres[number].setShare(costCentresFrom[i].getShare());
					                                 number++;
					                             }
				                             }
				                             faData.setCostCenters(costCentres);
			                             }
		                             }
		                             else
                                     {
                                         faData.setCostCenters(null);
                                     }
		                         }
		                         // Insurances are mapped by code, and those not found in the
		                         // target are dropped.
		                         FAInsurance [] fainsurancesFrom = faDataFrom.getInsurances();
		                         if(fainsurancesFrom != null)
		                         {
		                             // Sized to the source list, so unmatched insurances leave
		                             // null slots at the end.
		                             FAInsurance [] fainsurances = new FAInsurance [fainsurancesFrom.length];
		                             number = 0;
		                             for(int i=0; i<fainsurancesFrom.length; i++)
		                             {
		                                 Insurance insurance = Insurance.getInsuranceByCode(inCompany, fainsurancesFrom[i].getInsurance().getCode());
		                                 if(insurance != null)
		                                 {
                                             FAInsurance faInsNew = new FAInsurance(faData);
                                             faInsNew.setInsurance(insurance);
                                             faInsNew.setIndex(fainsurancesFrom[i].getIndex());
                                             faInsNew.setBaseYear(fainsurancesFrom[i].getBaseYear());
                                             // The three values pass through
                                             // BigDecimalMapper.toBigDecimal; the other fields are
                                             // copied as they are.
                                             faInsNew.setInsuranceBaseValue(BigDecimalMapper.toBigDecimal(fainsurancesFrom[i].getInsuranceBaseValue()));
                                             faInsNew.setInsuranceManualValue(BigDecimalMapper.toBigDecimal(fainsurancesFrom[i].getInsuranceManualValue()));
                                             faInsNew.setInsuranceValue(BigDecimalMapper.toBigDecimal(fainsurancesFrom[i].getInsuranceValue()));
                                             faInsNew.setIncrease(fainsurancesFrom[i].getIncrease());
                                             faInsNew.setStartDate(fainsurancesFrom[i].getStartDate());
                                             faInsNew.setEndDate(fainsurancesFrom[i].getEndDate());
                                             faInsNew.setType(fainsurancesFrom[i].getType());
                                             fainsurances[number] = faInsNew;
                                             number++;
		                                 }
		                             }
		                             faData.setInsurances(fainsurances);
		                         }
		                         // Success row with the new asset's code, its short name in the
		                         // global language and the COPYMESSAGE text.
		                         mContainerList.add(new CopyDataProtocolReportContainer(CopyDataProtocolReportDataSource.TOM_NEWCREATION,
			                                getLocalizedString(globalLanguage, CopyDataProtocolReportDataSource.FIXEDASSET), faData.getCode(),
			                                faData.getShortNames().getLocalizedString(globalLanguage).getText(),
			                                mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.COPYMESSAGE),
			                                ""));
	                         
		                         // The completed asset is written to the session before the next
		                         // row. The commit still waits until after the loop.
		                         context.flush();
		                         // Counted only after the flush has returned.
		                         mCountFACopied++;
	                         }
                             else
                             {
                                 //Löschen
                                 faData.remove();
                                 // Null when the asset failed before the area loop; in that case
                                 // only the asset itself is removed.
                                 if(faAreasTo != null)
                                 {
                                     for(int j=0; j<faAreasTo.length; j++)
                                     {
                                         if(faAreasTo[j] != null) faAreasTo[j].remove();
                                     }
                                 }
                                 // Each collected message becomes a separate protocol row under
                                 // the asset's code.
                                 mistakeTexts = new String [mistakeText.size()];
                                 mistakeText.toArray(mistakeTexts);
                                 for(int i=0; i<mistakeTexts.length; i++)
                                 {
                                     // Each row carries the asset code and one of the collected
                                     // messages.
                                     mContainerList.add(new CopyDataProtocolReportContainer(CopyDataProtocolReportDataSource.TOM_NEWCREATION,
                                             getLocalizedString(globalLanguage, CopyDataProtocolReportDataSource.FIXEDASSET), faData.getCode(),
                                             faData.getShortNames().getLocalizedString(globalLanguage).getText(),
                                             mistakeTexts[i],
                                             ""));
                                 }
                             }		                        
		                }
		                else
		                {
		                	//Asset already exists
			                mContainerList.add(new CopyDataProtocolReportContainer(CopyDataProtocolReportDataSource.TOM_NEWCREATION,
			                				   getLocalizedString(globalLanguage,CopyDataProtocolReportDataSource.FIXEDASSET), faDataFrom.getCode(),
			                				   faDataFrom.getShortNames().getLocalizedString(globalLanguage).getText(),
			                				   mCopyDataReportList.getString(globalLanguage, CopyDataProtocolReportDataSource.FIXEDASSETEXISTS),
			                				   ""));
			                
			                // The context is flushed here too, though this branch adds nothing to
			                // it.
			                context.flush();
		                }
	                }
		            // The callback receives "processed;total" in the reused one-element array.
		            // After 3 of 50 rows it reads "3;100".
		            mRowsProcessed++;
	                mCallBackResult [0] = mRowsProcessed + ";" + mRowCount;
		            ((ReportFileStructCallback)mCallback).putData(mCallBackResult);
		        }
	            // The only commit for the whole run. All assets copied in one run therefore
	            // succeed or fail together at transaction level. Per-asset rejection works only
	            // through remove() before this point.
	            context.flush();
	            // Commits every asset of the run at once.
	            txAdapter.commit(txStatus);
	    	    // txStatus then refers to a new update transaction opened right after the commit.
	    	    txStatus = txAdapter.getUpdateTransaction();
	        }
            else
            {
            	// Non-copy modes: the given rows are copied into an array in list order, so
            	// allData must not be null here.
            	mContainers = new CopyDataProtocolReportContainer[allData.size()];
            	allData.toArray(mContainers);
            }
        }
        catch (BusinessDomainException bde)
        {
        
            // Nothing is committed before the end of the loop, so an exception rolls back every
            // asset of this run, including those already flushed. The rows collected so far and
            // the count are dropped: the protocol then holds a single row whose code and short
            // name both carry the exception text.
            context.clearAll();
            txAdapter.rollbackOnException(txStatus, bde);
            mContainerList = new LinkedList<CopyDataProtocolReportContainer>();
            mCountFACopied = 0;
            mContainerList.add(new CopyDataProtocolReportContainer(CopyDataProtocolReportDataSource.TOM_NEWCREATION, "", 
                    ExceptionMapper.toString(bde), ExceptionMapper.toString(bde), "", ""));
            // The exception is printed, and its message and values are logged at debug level.
            ExceptionMapper.printException(bde);
            LOGGER.debug("CopyDataProtocolReportDataSource: " + bde.getLocalizedMessage());
            LOGGER.debug("CopyDataProtocolReportDataSource: " + bde.getValuesAsString());
        }
        catch (Exception e)
        {
        
            // Any other exception is handled the same way, without the debug log lines.
            context.clearAll();
            txAdapter.rollbackOnException(txStatus, e);
            mContainerList = new LinkedList<CopyDataProtocolReportContainer>();
            mCountFACopied = 0;
            mContainerList.add(new CopyDataProtocolReportContainer(CopyDataProtocolReportDataSource.TOM_NEWCREATION, "", 
                    ExceptionMapper.toString(e), ExceptionMapper.toString(e), "", ""));
            ExceptionMapper.printException(e);
        }
    }

    /**
     * Returns the result of the last next() call, or true if next() has not been called yet.
     */
    public boolean getHasNext()
    {
        return mHasNext;
    }

    /**
     * Serves one protocol row per call. In fixed-asset copy mode it walks mContainerList, which
     * the constructor filled. Every other mode walks mContainers, which was built from allData.
     * mZaehler is the read position in both modes and is never reset, so an instance can be read
     * through only once.
     */
    public boolean next() throws JRException 
    {
		boolean result = false;
		
		try 
		{
	        // The mode is worked out again on each call from mQuery, with the same test as in the
	        // constructor.
	        if (mQuery.fixedAssetReportType.copyData().copyType.equals(CopyTypeEnum.CTE_ASSETDATA) &&
	                mQuery.fixedAssetReportType.copyData().assetData.equals(CopyAssetDataEnum.CADE_FIXEDASSETS))
	        {
				// Example: with three rows, calls one to three return true, and the fourth returns
				// false and clears the current row.
				mHasNext = (mZaehler < mContainerList.size());
				result = mHasNext;
		
				if (mHasNext) {
					mContainer = mContainerList.get(mZaehler);
					mZaehler++;
		             // Progress continues from the value the copy loop left, so reading the rows
		             // fills the second half of the doubled total.
		             mRowsProcessed++;
		             mCallBackResult [0] = mRowsProcessed + ";" + mRowCount;
		             ((ReportFileStructCallback)mCallback).putData(mCallBackResult);
				}
				else 
				{
					mContainer = null;
				}
	        }
            else 
            {
    			mHasNext = (mZaehler < mContainers.length);
    			// Only this branch writes the static flag, so the instance read last in this mode
    			// decides its value for all instances.
    			hasNext = mHasNext;
    			result = mHasNext;

    			if (mHasNext) {
	    			mContainer = mContainers[mZaehler];
	           		mZaehler++;
	            } 
	          	else 
	            {
	           		mContainer = null;
	            }
            }
	        return result;
        } 
        catch (Exception e) 
        {
            // Any failure is passed on wrapped as an application exception.
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Returns null when there is no current row and "" for unknown field names or null values.
     * Strings pass through toJasperString. An exception is logged, not thrown.
     */
    public Object getFieldValue(JRField field) throws JRException 
    {
    	Object value = null;

		// No current row means null is returned, not an empty string.
		if (mContainer != null) 
		{
			String fieldName = field.getName();
			try 
			{
				// Field names are compared exactly; an unknown name leaves value null, which
				// becomes an empty string below.
				if (FIELD_CODE.equals(fieldName)) 
				{
					value = mContainer.mCode;
				} 
				else if (FIELD_TYPE.equals(fieldName)) 
				{
					value = mContainer.mType;
				}
				else if (FIELD_SHORTNAME.equals(fieldName)) 
				{
					value = mContainer.mShortName;
				}
				else if (FIELD_COPYTEXT.equals(fieldName)) 
				{
					value = mContainer.mCopyText;
				}
				if (value == null) 
				{
					value = "";
				} 
				else if (value instanceof String) 
				{
				    value = StringUtil.toJasperString((String) value);
				} 
				else if (value instanceof Date) 
				{
					// Date values are formatted in the global language, like the header date.
					value = DateMapper.toString(mGlobalLanguage, (Date) value);
				}
			} 
			catch (Exception e) 
			{
                // The error is printed, and the method returns the value reached so far, which may
                // still be null.
                ExceptionMapper.printException(e);
			}
		}
		return value;
    }
    
    /**
     * Static labels in the session language plus the run data for the report header.
     */
    public Map<String,Object> getParameters()
    {
    	Map<String,Object> parameters = new JasperParameterHashMap();
    	
    	// Labels come from the fixed indices 0 to 10 of the text list, read in the global
    	// language.
    	parameters.put(STATIC_TITLE, mCopyDataReportList.getString(mGlobalLanguage, TITLE));
    	parameters.put(STATIC_REPORTNAME, mCopyDataReportList.getString(mGlobalLanguage, REPORTNAME));
    	parameters.put(STATIC_COMPANY, mCopyDataReportList.getString(mGlobalLanguage, COMPANY));
    	parameters.put(STATIC_INCOMPANY, mCopyDataReportList.getString(mGlobalLanguage, INCOMPANY));
    	parameters.put(STATIC_DATE, mCopyDataReportList.getString(mGlobalLanguage, DATE));
    	parameters.put(STATIC_TIME, mCopyDataReportList.getString(mGlobalLanguage, TIME));
    	parameters.put(STATIC_USER, mCopyDataReportList.getString(mGlobalLanguage, USER));
    	parameters.put(STATIC_PAGE, mCopyDataReportList.getString(mGlobalLanguage, PAGE));
    	parameters.put(STATIC_TYPE, mCopyDataReportList.getString(mGlobalLanguage, TYPE));
    	parameters.put(STATIC_CODE, mCopyDataReportList.getString(mGlobalLanguage, CODE));
    	parameters.put(STATIC_SHORTNAME, mCopyDataReportList.getString(mGlobalLanguage, SHORTNAME));
    	// The run data follow: report flags, source short name, release, user, date and time.
    	parameters.put(PARAMETER_JASPERHELPER, mReportFlags);
    	parameters.put(PARAMETER_COMPANYSHORT,mCompanyShort);
    	// Example: a configured prefix "Build" yields "Build " followed by the version string.
    	parameters.put(PARAMETER_RELEASE,mReleaseInfoPrefix.concat(mRelease));
    	parameters.put(PARAMETER_USER,mUserID);
    	parameters.put(PARAMETER_DATE,mDate);
    	parameters.put(PARAMETER_TIME,mTime);
		// The target company is passed as an object, and its short name separately.
		parameters.put(PARAMETER_INCOMPANY, mInCompany);
		parameters.put(PARAMETER_INCOMPANYSHORT, mInCompanyShort);

    	return parameters;
    }

    /**
     * Looks up a protocol text by index in the given language.
     */
    public static String getLocalizedString(Language globalLanguage, int index)
    {
		// Reads the shared text list; used for the object label in every row.
		return mCopyDataReportList.getString(globalLanguage, index);
    }
    
    /**
     * Number of assets created in the last copy run; zero in the non-copy modes and after a failed
     * run.
     */
    public int getCountFAChanged()
    {
        return mCountFACopied;
    }

	/**
	 * Filled only in fixed-asset copy mode. In the other mode this returns null.
	 */
	public List<CopyDataProtocolReportContainer> getContainerList() {
		// The live field is returned, so changes made by the caller affect what next() serves.
		return mContainerList;
	}
}
