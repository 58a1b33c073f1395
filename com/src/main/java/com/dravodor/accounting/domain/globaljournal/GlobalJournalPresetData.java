/*
 * Holds the settings of one global journal print as plain mutable fields with getters and setters,
 * and nothing here checks or defaults them. GlobalJournalHelper.getFilter reads the year, period
 * dates, transaction state and journal type to build the posting selection.
 * GlobalJournalProtocolHelper reads the period dates and the sort type to write the protocol of
 * the print.
 */
package com.dravodor.accounting.domain.globaljournal;

import java.util.Date;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;

/**
 * The settings of a global journal print. The financial year is required; the period dates, the
 * currency (else the company's base currency), the transaction state and the name type are
 * optional. The preset name names the batch for batch prints.
 */
public class GlobalJournalPresetData {

	private FinancialYear mFinancialYear;

	private Language mLanguage;

	private boolean mPrintNLGroups;

	private boolean mIsForAuditTrail;

	/**
	 * In getFilter, PROVISIONAL keeps only postings with no final journal and FINAL only postings
	 * with one. POSTINGCONTROL or null adds no such restriction.
	 */
	private GlobalJournalType mJournalType;

	/**
	 * Printed in the protocol through GlobalJournalSortTypeMapper, where a null sort type prints
	 * as an empty text.
	 */
	private GlobalJournalSortType mGlobalJournalSortType;

	/**
	 * When set, this is the inclusive lower bound on the transaction date, and null leaves the
	 * start open. The protocol prints a period line if either this date or the until date is set.
	 */
	private Date mPeriodFrom;

	/**
	 * When set, this is the inclusive upper bound on the transaction date, and null leaves the end
	 * open.
	 */
	private Date mPeriodUntil;

	private String mPresetName;

	private ICurrency mCurrency;

	private boolean mWithCostingSplit;

	private boolean mWithJournalNo;

	private boolean mPrintNotes;

	/**
	 * Null and ALL both leave the state out of the selection in getFilter. Any other value
	 * restricts the postings to that state's enum name.
	 */
	private JournalTransactionStateType mTransactionState;

	private GlobalJournalPrintNameType mPrintNameType;

	/**
	 * @return the company of the financial year
	 */
	public AccountingCompany getAccountingCompany() {
		// A preset whose year is not yet set gives no company instead of throwing.
		return mFinancialYear == null ? null : mFinancialYear.getCompany();
	}

	public FinancialYear getFinancialYear() {
		return mFinancialYear;
	}

	public void setFinancialYear(FinancialYear value) {
		mFinancialYear = value;
	}

	public Language getLanguage() {
		return mLanguage;
	}

	public void setLanguage(Language value) {
		mLanguage = value;
	}

	public boolean printNLGroups() {
		return mPrintNLGroups;
	}

	public void setPrintNLGroups(boolean value) {
		mPrintNLGroups = value;
	}

	public boolean getIsForAuditTrail() {
		return mIsForAuditTrail;
	}

	public void setIsForAuditTrail(boolean value) {
		mIsForAuditTrail = value;
	}

	public GlobalJournalType getJournalType() {
		return mJournalType;
	}

	public void setJournalType(GlobalJournalType value) {
		mJournalType = value;
	}

	public GlobalJournalSortType getGlobalJournalSortType() {
		return mGlobalJournalSortType;
	}

	public void setGlobalJournalSortType(GlobalJournalSortType value) {
		mGlobalJournalSortType = value;
	}

	public Date getPeriodFrom() {
		return mPeriodFrom;
	}

	public void setPeriodFrom(Date value) {
		mPeriodFrom = value;
	}

	public Date getPeriodUntil() {
		return mPeriodUntil;
	}

	public void setPeriodUntil(Date value) {
		mPeriodUntil = value;
	}

	public String getPresetName() {
		return mPresetName;
	}

	public void setPresetName(String value) {
		mPresetName = value;
	}

	public ICurrency getCurrency() {
		return mCurrency;
	}

	public void setCurrency(ICurrency value) {
		mCurrency = value;
	}

	public boolean getWithCostingSplit() {
		return mWithCostingSplit;
	}

	public void setWithCostingSplit(boolean value) {
		mWithCostingSplit = value;
	}

	public boolean getWithJournalNo() {
		return mWithJournalNo;
	}

	public void setWithJournalNo(boolean value) {
		mWithJournalNo = value;
	}

	public boolean getPrintNotes() {
		return mPrintNotes;
	}

	public void setPrintNotes(boolean value) {
		mPrintNotes = value;
	}

	public JournalTransactionStateType getTransactionState() {
		return mTransactionState;
	}

	public void setTransactionState(JournalTransactionStateType value) {
		mTransactionState = value;
	}

	public GlobalJournalPrintNameType getPrintNameType() {
		return mPrintNameType;
	}

	public void setPrintNameType(GlobalJournalPrintNameType value) {
		mPrintNameType = value;
	}
}
