package com.dravodor.accounting.domain.nlaccountreport;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.basictypes.NominalAccountNameModeEnum;
import com.dravodor.framework.basictypes.ReportExportFormatEnum;
import com.dravodor.framework.domain.printservice.ProgressInterface;
import com.dravodor.framework.domain.reports.JasperReportDataSourceBase;
import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;

import java.math.BigDecimal;
import java.util.Map;

import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRParameter;

/**
 * Fills the balance reports of nominal ledger accounts (export and transfer protocol): one row per account
 * balance of the selector, reporting its progress as the second of two steps.
 *
 * @param <T> the preset type
 */
public class NLAccountBalanceReportCBDataSource<T extends NLAccountReportPresetData> extends JasperReportDataSourceBase {

	/** Field: account code */
	public static final String F_CODE = "F_Code";
	/** Field: account name (description or short name, as the preset's name mode says) */
	public static final String F_ACCOUNTNAME = "F_AccountName";
	/** Field: debit sum */
	public static final String F_DEBIT = "F_Debit";
	/** Field: credit sum */
	public static final String F_CREDIT = "F_Credit";
	/** Field: balance, debit less credit */
	public static final String F_BALANCE = "F_Balance";

	private static final TranslateableResourceList TEXTS = TranslateableResourceList.createTranslateableResourceList(
			"NLAccountBalanceReportList", new String[] { "Account Balances", "Code", "Account", "Debit", "Credit", "Balance",
					"Selecting the account balances...", "Building the printout...", "Key Date" });

	private static final String[] CAPTIONS = { "S_ReportTitle", "S_Code", "S_AccountName", "S_Debit", "S_Credit", "S_Balance" };

	private final ProgressInterface mProgressInterface;

	private final SelectGeneratorDataSet mDataSet;

	private final T mPreset;

	private final int mRowCount;

	private final boolean mPrintZeroBalances;

	private final RegionalSettings mRegionalSettings;

	private int mRowsProcessed;

	private Object[] mRow;

	/**
	 * @param printTime not used: the templates print no time
	 * @param regionalSettings the user's settings whose number locale the amounts are written with (CSV), or null for the JVM's
	 * @param printZeroBalances false to leave out the accounts whose balance is zero
	 * @param printHeaderCSV not used: the grid layout prints no column header
	 */
	public NLAccountBalanceReportCBDataSource(ProgressInterface progressInterface, SelectGeneratorDataSet dataset, T preset,
			Language globalLanguage, Language selectedLanguage, int rowCount, String printTime, NLAccountBalanceDataSelector selector,
			ReportExportFormatEnum outputFormat, RegionalSettings regionalSettings, String chartOfAccLink, boolean printZeroBalances,
			boolean printHeaderCSV) {
		super(globalLanguage, selectedLanguage);
		mProgressInterface = progressInterface;
		mDataSet = dataset;
		mPreset = preset;
		mRowCount = rowCount;
		mPrintZeroBalances = printZeroBalances;
		mRegionalSettings = regionalSettings;
	}

	public static String getProgressbarMessageFirstStep(Language language) {
		return TEXTS.getString(language, 6);
	}

	public boolean next() {
		while (mDataSet.hasNext()) {
			Object[] row = mDataSet.getNext();
			mRowsProcessed++;
			mProgressInterface.updateProgress(mRowsProcessed, mRowCount, TEXTS.getString(mGlobalLanguage, 7), 2, 2, mRowsProcessed == 1);
			if (mPrintZeroBalances || getBalance(row).signum() != 0) {
				mRow = row;
				mHasDataToPrint = true;
				return true;
			}
		}
		mRow = null;
		return false;
	}

	private static BigDecimal getBalance(Object[] row) {
		return BigDecimalMapper.toBigDecimal((BigDecimal) row[NLAccountBalanceDataSelector.DEBIT])
				.subtract(BigDecimalMapper.toBigDecimal((BigDecimal) row[NLAccountBalanceDataSelector.CREDIT]));
	}

	public Object getFieldValue(JRField field) {
		if (mRow == null) {
			return null;
		}
		switch (field.getName()) {
		case F_CODE:
			return mRow[NLAccountBalanceDataSelector.CODE];
		case F_ACCOUNTNAME:
			return mPreset.getNameMode() == NominalAccountNameModeEnum.NLNME_SHORTNAME ? mRow[NLAccountBalanceDataSelector.SHORTNAME]
					: mRow[NLAccountBalanceDataSelector.DESCRIPTION];
		case F_DEBIT:
			return BigDecimalMapper.toBigDecimal((BigDecimal) mRow[NLAccountBalanceDataSelector.DEBIT]);
		case F_CREDIT:
			return BigDecimalMapper.toBigDecimal((BigDecimal) mRow[NLAccountBalanceDataSelector.CREDIT]);
		case F_BALANCE:
			return getBalance(mRow);
		default:
			return null;
		}
	}

	@Override
	public Map<String, Object> getParameters(boolean jasperiseFields) throws BusinessDomainException {
		Map<String, Object> parameters = super.getParameters(jasperiseFields);
		for (int i = 0; i < CAPTIONS.length; i++) {
			parameters.put(CAPTIONS[i], TEXTS.getString(mGlobalLanguage, i));
		}
		parameters.put("S_KeyDate", TEXTS.getString(mGlobalLanguage, 8));
		parameters.put("P_CompanyCode", mPreset.getCompany().getCode());
		parameters.put("P_FinancialYear", mPreset.getFinancialYear().getCode());
		parameters.put("P_KeyDate", DateMapper.toString(mGlobalLanguage, mPreset.getPeriodUntil1()));
		if (mRegionalSettings != null) {
			parameters.put(JRParameter.REPORT_LOCALE, mRegionalSettings.getNumberLocale());
		}
		return parameters;
	}

	@Override
	public boolean getHasDataToPrintBeforeRun() {
		return mRowCount > 0;
	}

	@Override
	public boolean getHasDataToPrintAfterRun() {
		return mHasDataToPrint;
	}
}
