/*
 * Serves JasperReports one row per account from the selector's data set: next() advances it, and
 * getFieldRawValue answers every field read, both through getFieldValue and the raw-value
 * interface. Debit, credit and balance come from the row's summed columns. The subreport fields
 * query the current account's open items again from the DAO each time they are read, grouping them
 * per currency, per month or into year totals. getParameters adds translated captions, title,
 * company, year and user. The has-data flags use the row count passed in before the run and
 * whether next() found any row after it.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.persistency.personalaccount.IPersonalaccountopenitemDao;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountopenitemContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.dao.dcp.JRDataSourceWithRawValue;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.domain.reports.JasperReportDataSourceBase;
import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

/**
 * Fills the customer and supplier balance report: one row per account balance of the selector, with the data
 * sources of its subreports: the balances per entered currency, the turnovers of the year and of the previous
 * year (statistic) and the balance per month (period distribution).
 */
public class PersonalAccountBalanceReportDataSource extends JasperReportDataSourceBase implements JRDataSourceWithRawValue {

	/** Field: account code */
	public static final String F_CODE = "F_Code";
	/** Field: account name */
	public static final String F_NAME = "F_Name";
	/** Field: debit sum in base currency */
	public static final String F_DEBIT = "F_Debit";
	/** Field: credit sum in base currency */
	public static final String F_CREDIT = "F_Credit";
	/** Field: balance in base currency, debit less credit */
	public static final String F_BALANCE = "F_Balance";
	/** Field: subreport rows F_Currency, F_Balance */
	public static final String F_SUBREPORTFOREIGNCURR = "F_SubReportForeignCurrDataSource";
	/** Field: subreport rows F_Year, F_Debit, F_Credit of the financial year */
	public static final String F_SUBREPORTSTATISTIC = "F_SubReportStatisticDataSource";
	/** Field: subreport rows F_Year, F_Debit, F_Credit of the previous financial year */
	public static final String F_SUBREPORTSTATISTICCOMP = "F_SubReportStatisticCompDataSource";
	/** Field: subreport rows F_Period (yyyy-MM), F_Balance */
	public static final String F_SUBREPORTPERIODS = "F_SubReportPeriodsDataSource";

	/**
	 * Texts are taken by index, so text i becomes the value of CAPTIONS[i]; both arrays must keep
	 * the same five entries in the same order.
	 */
	private static final TranslateableResourceList TEXTS = TranslateableResourceList.createTranslateableResourceList(
			"PersonalAccountBalanceReportList", new String[] { "Code", "Name", "Debit", "Credit", "Balance" });

	private static final String[] CAPTIONS = { "S_Code", "S_Name", "S_Debit", "S_Credit", "S_Balance" };

	private final AccountingCompany mCompany;

	private final SelectGeneratorDataSet mDataSet;

	private final PersonalAccountReportPresetData mPreset;

	/**
	 * Counted beforehand by the caller; read only by getHasDataToPrintBeforeRun.
	 */
	private final int mRowCount;

	/**
	 * May be null, in which case no report locale parameter is set.
	 */
	private final RegionalSettings mRegionalSettings;

	/**
	 * Current account row; null before the first next() and after the last, which makes every
	 * field read return null.
	 */
	private Object[] mRow;

	/**
	 * @param printTime not used: the templates print no time
	 * @param regionalSettings the user's settings whose number locale the amounts are written with (CSV), or null for the JVM's
	 * @param isAdditionalOutputArchive not used: the archive takes the file as it is
	 */
	public PersonalAccountBalanceReportDataSource(AccountingCompany company, SelectGeneratorDataSet dataset,
			PersonalAccountReportPresetData preset, Language globalLanguage, Language selectedLanguage, int rowCount, String printTime,
			PersonalAccountBalanceReportDataSelector selector, RegionalSettings regionalSettings, boolean isAdditionalOutputArchive,
			ReportMediaType outputFormat) {
		super(globalLanguage, selectedLanguage);
		mCompany = company;
		mDataSet = dataset;
		mPreset = preset;
		mRowCount = rowCount;
		mRegionalSettings = regionalSettings;
	}

	public boolean next() {
		// At the end of the data set mRow becomes null rather than keeping the last row.
		mRow = mDataSet.hasNext() ? mDataSet.getNext() : null;
		// Or-assigned, so once any row has been seen the flag stays true.
		mHasDataToPrint |= mRow != null;
		return mRow != null;
	}

	public Object getFieldValue(JRField field) {
		return getFieldRawValue(field.getName());
	}

	public Object getFieldRawValue(String fieldName) {
		if (mRow == null) {
			return null;
		}
		// Both sums are converted on every field read, including code and name; the casts need the
		// data set to deliver the SUM columns as BigDecimal.
		BigDecimal debit = BigDecimalMapper.toBigDecimal((BigDecimal) mRow[PersonalAccountBalanceReportDataSelector.DEBIT]);
		BigDecimal credit = BigDecimalMapper.toBigDecimal((BigDecimal) mRow[PersonalAccountBalanceReportDataSelector.CREDIT]);
		switch (fieldName) {
		case F_CODE:
			return mRow[PersonalAccountBalanceReportDataSelector.CODE];
		case F_NAME:
			return mRow[PersonalAccountBalanceReportDataSelector.NAME];
		case F_DEBIT:
			return debit;
		case F_CREDIT:
			return credit;
		case F_BALANCE:
			// Debit less credit, e.g. debit 150.00 and credit 40.00 give 110.00; the result is
			// negative when credits exceed debits.
			return debit.subtract(credit);
		case F_SUBREPORTFOREIGNCURR:
			return getForeignCurrencies();
		case F_SUBREPORTSTATISTIC:
			return getStatistic(mPreset.getFinancialYear());
		case F_SUBREPORTSTATISTICCOMP:
			// The previous year may be null; getStatistic then returns one row with an empty year
			// code and zero sums.
			return getStatistic(mCompany.getPreviousFinancialYear(mPreset.getFinancialYear()));
		case F_SUBREPORTPERIODS:
			return getPeriods();
		default:
			return null;
		}
	}

	/**
	 * @return the items of the current account in the year, by transaction date; none for no year
	 */
	private PersonalaccountopenitemContainer[] getItems(FinancialYear year) {
		// An empty array makes every caller sum nothing rather than fail.
		if (year == null) {
			return new PersonalaccountopenitemContainer[0];
		}
		// The account's objectid is read from mRow, so this is only valid while next() has a
		// current row.
		return PersistentObjectUtils.getRows(UtilitiesManager.getBean("personalaccountopenitemDao", IPersonalaccountopenitemDao.class),
				new Order[] { Order.asc("transactiondate") },
				Restrictions.and(Restrictions.eq("oidpersonalaccount", mRow[PersonalAccountBalanceReportDataSelector.OID_ACCOUNT]),
						Restrictions.eq("oidfinancialyear", year.getObjectid())));
	}

	/**
	 * Debits count positive and credits negative, giving the same sign convention as F_Balance.
	 */
	private static BigDecimal signed(PersonalaccountopenitemContainer item, BigDecimal amount) {
		return item.isdebit ? amount : amount.negate();
	}

	/**
	 * One subreport row per map entry, holding the key under keyField and the sum under F_Balance;
	 * a TreeMap input yields rows in key order.
	 */
	private static JRDataSource toDataSource(Map<String, BigDecimal> balances, String keyField) {
		List<Map<String, ?>> rows = new ArrayList<Map<String, ?>>();
		for (Map.Entry<String, BigDecimal> entry : balances.entrySet()) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put(keyField, entry.getKey());
			row.put(F_BALANCE, entry.getValue());
			rows.add(row);
		}
		return new JRMapCollectionDataSource(rows);
	}

	private JRDataSource getForeignCurrencies() {
		// TreeMap sorts currency codes; merge adds up the items of one currency, e.g. a debit of
		// 100 and a credit of 30 in the same currency give 70.
		Map<String, BigDecimal> balances = new TreeMap<String, BigDecimal>();
		for (PersonalaccountopenitemContainer item : getItems(mPreset.getFinancialYear())) {
			// Uses item.amount in the entered currency, unlike getPeriods, which uses baseamount;
			// each item costs one currency lookup.
			balances.merge(CurrencyPersistencyManager.getCurrency(item.oidcurrency).getCode(), signed(item, item.amount), BigDecimal::add);
		}
		return toDataSource(balances, "F_Currency");
	}

	private JRDataSource getPeriods() {
		Map<String, BigDecimal> balances = new TreeMap<String, BigDecimal>();
		for (PersonalaccountopenitemContainer item : getItems(mPreset.getFinancialYear())) {
			// The zero-padded yyyy-MM key makes the TreeMap's string order chronological; months
			// without items get no row.
			balances.merge(new SimpleDateFormat("yyyy-MM").format(item.transactiondate), signed(item, item.baseamount), BigDecimal::add);
		}
		return toDataSource(balances, "F_Period");
	}

	/**
	 * Always returns exactly one row, with zero sums when the year has no items or is null.
	 */
	private JRDataSource getStatistic(FinancialYear year) {
		BigDecimal debit = BigDecimal.ZERO;
		BigDecimal credit = BigDecimal.ZERO;
		for (PersonalaccountopenitemContainer item : getItems(year)) {
			// Each item's base amount goes into exactly one of the two sums, depending on isdebit.
			debit = item.isdebit ? debit.add(item.baseamount) : debit;
			credit = item.isdebit ? credit : credit.add(item.baseamount);
		}
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("F_Year", year == null ? "" : year.getCode());
		row.put(F_DEBIT, debit);
		row.put(F_CREDIT, credit);
		return new JRMapCollectionDataSource(List.<Map<String, ?>>of(row));
	}

	@Override
	public Map<String, Object> getParameters(boolean jasperiseFields) throws BusinessDomainException {
		// Base parameters first, then captions and header values are added on top of them.
		Map<String, Object> parameters = super.getParameters(jasperiseFields);
		for (int i = 0; i < CAPTIONS.length; i++) {
			// Captions and title are taken in the global language, not the selected one.
			parameters.put(CAPTIONS[i], TEXTS.getString(mGlobalLanguage, i));
		}
		parameters.put("S_ReportTitle", mPreset.getReportName(mGlobalLanguage));
		parameters.put("P_CompanyCode", mCompany.getCode());
		parameters.put("P_FinancialYear", mPreset.getFinancialYear().getCode());
		// Reads the user from the current session context, so this must run inside a session.
		parameters.put("P_User", SessionContext.getInstance().getSession().getUserCode());
		if (mRegionalSettings != null) {
			parameters.put(JRParameter.REPORT_LOCALE, mRegionalSettings.getNumberLocale());
		}
		return parameters;
	}

	/**
	 * The raw parameters are the same map built without jasperised fields.
	 */
	public Map<String, Object> getRawParameters() throws BusinessDomainException {
		return getParameters(false);
	}

	@Override
	public boolean getHasDataToPrintBeforeRun() {
		// Decided before filling, from the count the caller passed in.
		return mRowCount > 0;
	}

	@Override
	public boolean getHasDataToPrintAfterRun() {
		return mHasDataToPrint;
	}
}
