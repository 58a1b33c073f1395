/*
 * Singleton report data model: initialize maps output column names to the balance data source's
 * field and parameter names, each with a column type, then lets the base class finish. Fields use
 * the data source's constants, so they follow a rename there. The parameter names are literals
 * that must match the keys set in its getParameters.
 */
package com.dravodor.accounting.model.personalaccountreport;

import com.dravodor.accounting.domain.personalaccountreport.PersonalAccountBalanceReportDataSource;
import com.dravodor.dao.dcp.DCPModel;
import com.dravodor.dao.dcp.FieldMapModel;

import java.util.Map;
import java.util.TreeMap;

/**
 * Report data model of the customer and supplier balance report (key "PERSONALACCOUNTBALANCE") for Excel and
 * database output: each account's code, name, debit, credit and balance, and the report's header values.
 */
public class PersonalAccountBalanceReportDCPModel extends DCPModel {

	/**
	 * Created when the class loads and shared by all callers through getInstance.
	 */
	private static PersonalAccountBalanceReportDCPModel mInstance = new PersonalAccountBalanceReportDCPModel();

	public static PersonalAccountBalanceReportDCPModel getInstance() {
		return mInstance;
	}

	protected PersonalAccountBalanceReportDCPModel() {
		super("PERSONALACCOUNTBALANCE");
	}

	@Override
	protected void initialize() {
		Map<String, FieldMapModel> fieldMap = new TreeMap<String, FieldMapModel>();
		// Only the five main-row fields are mapped, so this output carries none of the subreport
		// data (currencies, statistic, periods).
		fieldMap.put("CODE", new FieldMapModel(PersonalAccountBalanceReportDataSource.F_CODE, getShortStringColumnInfo()));
		fieldMap.put("NAME", new FieldMapModel(PersonalAccountBalanceReportDataSource.F_NAME, getLongStringColumnInfo()));
		fieldMap.put("DEBIT", new FieldMapModel(PersonalAccountBalanceReportDataSource.F_DEBIT, getValueColumnInfo()));
		fieldMap.put("CREDIT", new FieldMapModel(PersonalAccountBalanceReportDataSource.F_CREDIT, getValueColumnInfo()));
		fieldMap.put("BALANCE", new FieldMapModel(PersonalAccountBalanceReportDataSource.F_BALANCE, getValueColumnInfo()));
		mFieldMapList.add(fieldMap);

		Map<String, FieldMapModel> parameterMap = new TreeMap<String, FieldMapModel>();
		// S_ReportTitle, P_CompanyCode, P_FinancialYear and P_User must stay equal to the keys put
		// by PersonalAccountBalanceReportDataSource.getParameters.
		parameterMap.put("P_TITLE", new FieldMapModel("S_ReportTitle", getLongStringColumnInfo()));
		parameterMap.put("P_COMPANY", new FieldMapModel("P_CompanyCode", getShortStringColumnInfo()));
		parameterMap.put("P_FINANCIALYEAR", new FieldMapModel("P_FinancialYear", getShortStringColumnInfo()));
		parameterMap.put("P_USER", new FieldMapModel("P_User", getShortStringColumnInfo()));
		mParameterMapList.add(parameterMap);

		// Called after both maps are added, so the base class sees the complete lists.
		super.initialize();
	}
}
