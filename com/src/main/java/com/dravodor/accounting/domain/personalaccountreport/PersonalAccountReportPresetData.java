/*
 * Holds the choices of a customer or supplier balance report print as plain bean properties, with
 * defaults for note, paper format, statistic and period distribution. getReportName picks the
 * translated title from the account type. copyForCompany clones the preset and then replaces the
 * company and financial year, so every other setting carries over unchanged to another company's
 * print.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.framework.basictypes.PaperFormatEnum;
import com.dravodor.framework.domain.reports.ReportPresetInterface;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;

/**
 * Preset of the customer and supplier balance reports.
 */
public class PersonalAccountReportPresetData implements ReportPresetInterface, Cloneable {

	/**
	 * Index 0 is the customer title, index 1 the supplier title, as chosen in getReportName.
	 */
	private static final TranslateableResourceList TEXTS = TranslateableResourceList.createTranslateableResourceList(
			"PersonalAccountReportList", new String[] { "Customer Balances", "Supplier Balances" });


	private String mName;

	private boolean mPrintProtocol;

	private AccountingCompany mCompany;

	private FinancialYear mFinancialYear;

	/**
	 * Must be set before getReportName is called or the selector's setFilter runs, since both
	 * dereference it.
	 */
	private PersonalAccountTypeEnum mAccountType;

	private String mPrintAssociation;

	/**
	 * Null means no lower bound; the selector compares it with ge against the code as a string, so
	 * the bound is inclusive.
	 */
	private String mAccountFrom;

	/**
	 * Null means no upper bound; compared inclusively with le in the selector.
	 */
	private String mAccountTo;

	/**
	 * Starts empty rather than null.
	 */
	private String mNote = "";

	private boolean mPrintAmountsInForeignCurr;

	private PaperFormatEnum mPaperFormatEnum = PaperFormatEnum.PFE_PORTRAIT;

	private ShowSubReportStatisticEnum mShowSubReportStatistic = ShowSubReportStatisticEnum.NO;

	private PeriodDistributionEnum mPeriodDistribution = PeriodDistributionEnum.NO;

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

	public FinancialYear getFinancialYear() {
		return mFinancialYear;
	}

	public void setFinancialYear(FinancialYear financialYear) {
		mFinancialYear = financialYear;
	}

	public PersonalAccountTypeEnum getAccountType() {
		return mAccountType;
	}

	public void setAccountType(PersonalAccountTypeEnum accountType) {
		mAccountType = accountType;
	}

	public String getPrintAssociation() {
		return mPrintAssociation;
	}

	public void setPrintAssociation(String printAssociation) {
		mPrintAssociation = printAssociation;
	}

	public String getAccountFrom() {
		return mAccountFrom;
	}

	public void setAccountFrom(String accountFrom) {
		mAccountFrom = accountFrom;
	}

	public String getAccountTo() {
		return mAccountTo;
	}

	public void setAccountTo(String accountTo) {
		mAccountTo = accountTo;
	}

	public String getNote() {
		return mNote;
	}

	public void setNote(String note) {
		mNote = note;
	}

	public boolean getPrintAmountsInForeignCurr() {
		return mPrintAmountsInForeignCurr;
	}

	public void setPrintAmountsInForeignCurr(boolean printAmountsInForeignCurr) {
		mPrintAmountsInForeignCurr = printAmountsInForeignCurr;
	}

	public PaperFormatEnum getPaperFormatEnum() {
		return mPaperFormatEnum;
	}

	public void setPaperFormatEnum(PaperFormatEnum paperFormatEnum) {
		mPaperFormatEnum = paperFormatEnum;
	}

	public ShowSubReportStatisticEnum getShowSubReportStatistic() {
		return mShowSubReportStatistic;
	}

	public void setShowSubReportStatistic(ShowSubReportStatisticEnum showSubReportStatistic) {
		mShowSubReportStatistic = showSubReportStatistic;
	}

	public PeriodDistributionEnum getPeriodDistribution() {
		return mPeriodDistribution;
	}

	public void setPeriodDistribution(PeriodDistributionEnum periodDistribution) {
		mPeriodDistribution = periodDistribution;
	}

	/**
	 * @return the translated title: customer or supplier balances
	 */
	public String getReportName(Language language) {
		// Any account type other than customer gets the supplier title.
		return TEXTS.getString(language, mAccountType.value() == PersonalAccountTypeEnum._PATE_CUSTOMER ? 0 : 1);
	}

	/**
	 * @return a copy of the preset for another company and its financial year
	 */
	public PersonalAccountReportPresetData copyForCompany(AccountingCompany company, FinancialYear financialYear) {
		try {
			// Object.clone copies the fields shallowly; references other than company and year
			// stay shared with the original.
			PersonalAccountReportPresetData copy = (PersonalAccountReportPresetData) clone();
			copy.setCompany(company);
			copy.setFinancialYear(financialYear);
			return copy;
		} catch (CloneNotSupportedException e) {
			// Cannot happen while the class implements Cloneable; the checked exception is wrapped
			// only to satisfy the compiler.
			throw new IllegalStateException(e);
		}
	}
}
