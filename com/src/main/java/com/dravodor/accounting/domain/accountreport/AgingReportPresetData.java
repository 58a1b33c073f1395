/*
 * Mutable settings bean; ReportPeriod.getAgingPeriods reads only the day limits, building a
 * not-due column, one column per limit and a column past the last limit, seven at most.
 */
package com.dravodor.accounting.domain.accountreport;

/**
 * Aging part of an open-item report preset: the day limits of the aging columns (ascending, e.g. 30, 60, 90) and how the list is shown.
 */
public class AgingReportPresetData {

	/**
	 * Starts as an empty array, not null, so getAgingPeriods can read its length; with no limits
	 * it builds just the not-due column and an "Over 0 Days" column starting at 1 day.
	 */
	private int[] mDayLimits = new int[0];

	private boolean mIsAgingPerAccount;

	private boolean mPrintOriginalAmountInBaseCurrency;

	private boolean mPrintOpenAmountInBaseCurrency;

	private boolean mSuppressZeroValues;

	/**
	 * Returns the stored array itself, so changes the caller makes to it show up in the preset.
	 */
	public int[] getDayLimits() {
		return mDayLimits;
	}

	/**
	 * Keeps the array as given, with no copy, sort or null check; with six limits the count is
	 * capped at 7, so only the first five get columns and the last column starts the day after the
	 * fifth limit.
	 */
	public void setDayLimits(int[] dayLimits) {
		mDayLimits = dayLimits;
	}

	public boolean getIsAgingPerAccount() {
		return mIsAgingPerAccount;
	}

	public void setIsAgingPerAccount(boolean isAgingPerAccount) {
		mIsAgingPerAccount = isAgingPerAccount;
	}

	public boolean getPrintOriginalAmountInBaseCurrency() {
		return mPrintOriginalAmountInBaseCurrency;
	}

	public void setPrintOriginalAmountInBaseCurrency(boolean printOriginalAmountInBaseCurrency) {
		mPrintOriginalAmountInBaseCurrency = printOriginalAmountInBaseCurrency;
	}

	public boolean getPrintOpenAmountInBaseCurrency() {
		return mPrintOpenAmountInBaseCurrency;
	}

	public void setPrintOpenAmountInBaseCurrency(boolean printOpenAmountInBaseCurrency) {
		mPrintOpenAmountInBaseCurrency = printOpenAmountInBaseCurrency;
	}

	public boolean getSuppressZeroValues() {
		return mSuppressZeroValues;
	}

	public void setSuppressZeroValues(boolean suppressZeroValues) {
		mSuppressZeroValues = suppressZeroValues;
	}
}
