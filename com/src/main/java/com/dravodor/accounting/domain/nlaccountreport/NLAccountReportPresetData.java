/*
 * Holds the settings of one nominal ledger account report run as plain fields with getters and
 * setters. Nothing is validated or defaulted beyond Java's own defaults: false for the booleans,
 * null for the rest. The balance data source reads the name mode, company, financial year and key
 * date from it; the open-item containers read its sort presets and history flag; the protocol
 * helper reads its name, company, year and account range. copyForCompany clones it to run the same
 * settings for another company.
 */
package com.dravodor.accounting.domain.nlaccountreport;

import com.dravodor.accounting.domain.accountreport.AgingReportPresetData;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.nlaccountreport.NLAccountReportTypeEnum;
import com.dravodor.framework.basictypes.AgingPresentationEnum;
import com.dravodor.framework.basictypes.NominalAccountNameModeEnum;
import com.dravodor.framework.domain.reports.ReportPresetInterface;
import com.dravodor.serverbase.domain.sort.SortPreset;
import java.util.Date;

/**
 * Preset of the nominal ledger account reports (balances, open items, aging). Optional parts are null when not set.
 */
public class NLAccountReportPresetData implements ReportPresetInterface, Cloneable {

	/**
	 * Printed on the protocol's "Preset" line.
	 */
	private String mName;

	private boolean mPrintProtocol;

	/**
	 * Its code is printed both on the protocol and as the P_CompanyCode report parameter.
	 */
	private AccountingCompany mCompany;

	private String mChartOfAccLink;

	private String[] mNLAccountCategories;

	private NLAccountCompanySetting[] mTaxCodesAccount;

	private String[] mAnalysisCodesNLA;

	/**
	 * When null, the protocol prints no "Account from" line; the same holds for mAccountTo.
	 */
	private NominalLedgerAccount mAccountFrom;

	private NominalLedgerAccount mAccountTo;

	private NLAccountCompanySetting[] mNLAccounts;

	/**
	 * The open-item sort container takes at most the first five elements of this preset and of
	 * mSortOpenItem. A null preset leaves all five values null, and null values sort first.
	 */
	private SortPreset mSortNLAccount;

	private SortPreset mSortOpenItem;

	private SortPreset mGroupTotalNLAccount;

	private SortPreset mGroupTotalOpenItem;

	private NLAccountReportTypeEnum mReportType;

	private boolean mWithGroupTotalOfNL;

	/**
	 * Three states: null means no restriction by posting block, matching what the selector's
	 * setPostingBlock does with null.
	 */
	private Boolean mPostingsBlockedAcc;

	/**
	 * Printed as the report's key date parameter P_KeyDate, formatted in the global language.
	 */
	private Date mPeriodUntil1;

	/**
	 * Its code goes to the protocol and to P_FinancialYear. copyForCompany replaces it together
	 * with the company.
	 */
	private FinancialYear mFinancialYear;

	private Date mAmountsAsOf;

	private AgingPresentationEnum mPrintAging;

	private AgingReportPresetData mAgingReportPresetData;

	private String[] mCurrencies;

	/**
	 * Only NLNME_SHORTNAME makes the balance report print the short name; any other value,
	 * including null, prints the description.
	 */
	private NominalAccountNameModeEnum mNameMode;

	private boolean mPrintOINotes;

	/**
	 * When true, every open-item row builds an allocation history sub data source.
	 */
	private boolean mPrintOIHistory;

	private boolean mPrintMoreOIInfos;

	/**
	 * copyForCompany keeps this same array in each copy.
	 */
	private AccountingCompany[] mFurtherCompanies;

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public boolean getPrintProtocol() {
		return mPrintProtocol;
	}

	public void setPrintProtocol(boolean printProtocol) {
		mPrintProtocol = printProtocol;
	}

	public AccountingCompany getCompany() {
		return mCompany;
	}

	public void setCompany(AccountingCompany company) {
		mCompany = company;
	}

	public String getChartOfAccLink() {
		return mChartOfAccLink;
	}

	public void setChartOfAccLink(String chartOfAccLink) {
		mChartOfAccLink = chartOfAccLink;
	}

	public String[] getNLAccountCategories() {
		return mNLAccountCategories;
	}

	public void setNLAccountCategories(String[] NLAccountCategories) {
		mNLAccountCategories = NLAccountCategories;
	}

	public NLAccountCompanySetting[] getTaxCodesAccount() {
		return mTaxCodesAccount;
	}

	public void setTaxCodesAccount(NLAccountCompanySetting[] taxCodesAccount) {
		mTaxCodesAccount = taxCodesAccount;
	}

	public String[] getAnalysisCodesNLA() {
		return mAnalysisCodesNLA;
	}

	public void setAnalysisCodesNLA(String[] analysisCodesNLA) {
		mAnalysisCodesNLA = analysisCodesNLA;
	}

	public NominalLedgerAccount getAccountFrom() {
		return mAccountFrom;
	}

	public void setAccountFrom(NominalLedgerAccount accountFrom) {
		mAccountFrom = accountFrom;
	}

	public NominalLedgerAccount getAccountTo() {
		return mAccountTo;
	}

	public void setAccountTo(NominalLedgerAccount accountTo) {
		mAccountTo = accountTo;
	}

	public NLAccountCompanySetting[] getNLAccounts() {
		return mNLAccounts;
	}

	public void setNLAccounts(NLAccountCompanySetting[] NLAccounts) {
		mNLAccounts = NLAccounts;
	}

	public SortPreset getSortNLAccount() {
		return mSortNLAccount;
	}

	public void setSortNLAccount(SortPreset sortNLAccount) {
		mSortNLAccount = sortNLAccount;
	}

	public SortPreset getSortOpenItem() {
		return mSortOpenItem;
	}

	public void setSortOpenItem(SortPreset sortOpenItem) {
		mSortOpenItem = sortOpenItem;
	}

	public SortPreset getGroupTotalNLAccount() {
		return mGroupTotalNLAccount;
	}

	public void setGroupTotalNLAccount(SortPreset groupTotalNLAccount) {
		mGroupTotalNLAccount = groupTotalNLAccount;
	}

	public SortPreset getGroupTotalOpenItem() {
		return mGroupTotalOpenItem;
	}

	public void setGroupTotalOpenItem(SortPreset groupTotalOpenItem) {
		mGroupTotalOpenItem = groupTotalOpenItem;
	}

	public NLAccountReportTypeEnum getReportType() {
		return mReportType;
	}

	public void setReportType(NLAccountReportTypeEnum reportType) {
		mReportType = reportType;
	}

	public boolean getWithGroupTotalOfNL() {
		return mWithGroupTotalOfNL;
	}

	public void setWithGroupTotalOfNL(boolean withGroupTotalOfNL) {
		mWithGroupTotalOfNL = withGroupTotalOfNL;
	}

	public Boolean getPostingsBlockedAcc() {
		return mPostingsBlockedAcc;
	}

	public void setPostingsBlockedAcc(Boolean postingsBlockedAcc) {
		mPostingsBlockedAcc = postingsBlockedAcc;
	}

	public Date getPeriodUntil1() {
		return mPeriodUntil1;
	}

	public void setPeriodUntil1(Date periodUntil1) {
		mPeriodUntil1 = periodUntil1;
	}

	public FinancialYear getFinancialYear() {
		return mFinancialYear;
	}

	public void setFinancialYear(FinancialYear financialYear) {
		mFinancialYear = financialYear;
	}

	public Date getAmountsAsOf() {
		return mAmountsAsOf;
	}

	public void setAmountsAsOf(Date amountsAsOf) {
		mAmountsAsOf = amountsAsOf;
	}

	public AgingPresentationEnum getPrintAging() {
		return mPrintAging;
	}

	public void setPrintAging(AgingPresentationEnum printAging) {
		mPrintAging = printAging;
	}

	public AgingReportPresetData getAgingReportPresetData() {
		return mAgingReportPresetData;
	}

	public void setAgingReportPresetData(AgingReportPresetData agingReportPresetData) {
		mAgingReportPresetData = agingReportPresetData;
	}

	public String[] getCurrencies() {
		return mCurrencies;
	}

	public void setCurrencies(String[] currencies) {
		mCurrencies = currencies;
	}

	public NominalAccountNameModeEnum getNameMode() {
		return mNameMode;
	}

	public void setNameMode(NominalAccountNameModeEnum nameMode) {
		mNameMode = nameMode;
	}

	public boolean getPrintOINotes() {
		return mPrintOINotes;
	}

	public void setPrintOINotes(boolean printOINotes) {
		mPrintOINotes = printOINotes;
	}

	public boolean getPrintOIHistory() {
		return mPrintOIHistory;
	}

	public void setPrintOIHistory(boolean printOIHistory) {
		mPrintOIHistory = printOIHistory;
	}

	public boolean getPrintMoreOIInfos() {
		return mPrintMoreOIInfos;
	}

	public void setPrintMoreOIInfos(boolean printMoreOIInfos) {
		mPrintMoreOIInfos = printMoreOIInfos;
	}

	/**
	 * @return the further companies to print for, or null
	 */
	public AccountingCompany[] getFurtherCompanies() {
		// The array itself is returned, not a copy.
		return mFurtherCompanies;
	}

	public void setFurtherCompanies(AccountingCompany[] furtherCompanies) {
		mFurtherCompanies = furtherCompanies;
	}

	/**
	 * @return a copy of the preset for another company and its financial year
	 */
	public NLAccountReportPresetData copyForCompany(AccountingCompany company, FinancialYear financialYear) {
		// The class extends Object and does not override clone, so this is Object.clone's shallow
		// copy. Arrays, sort presets and referenced objects are shared with the original, and
		// changing an array element in one shows in the other.
		try {
			NLAccountReportPresetData copy = (NLAccountReportPresetData) clone();
			// Only the company and financial year are replaced; filters such as the account range
			// and the chart link keep the original's values.
			copy.setCompany(company);
			copy.setFinancialYear(financialYear);
			return copy;
		} catch (CloneNotSupportedException e) {
			// Cannot happen while the class implements Cloneable; the exception is rethrown
			// unchecked so callers need not catch it.
			throw new IllegalStateException(e);
		}
	}
}
