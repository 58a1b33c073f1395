package com.dravodor.accounting.domain.accountreport;

import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;

import java.util.Date;

/**
 * One aging column: the range of days overdue (counted to the date for the due calculation) that it gathers.
 */
public class ReportPeriod {

	/** the number of aging columns a report can show */
	public static final int MAX_PERIODS = 7;

	private static final TranslateableResourceList TEXTS = TranslateableResourceList.createTranslateableResourceList(
			"ReportPeriodList", new String[] { "Not due", "Days", "Over" });

	private final Integer mFromDays;

	private final Integer mUntilDays;

	private final String mCaption;

	private ReportPeriod(Integer fromDays, Integer untilDays, String caption) {
		mFromDays = fromDays;
		mUntilDays = untilDays;
		mCaption = caption;
	}

	/**
	 * Builds the aging columns from the preset's ascending day limits: "not due" (up to 0 days overdue), one
	 * column per limit (from the day after the previous limit), and one for more than the last limit; at most
	 * {@link #MAX_PERIODS}.
	 */
	public static ReportPeriod[] getAgingPeriods(AgingReportPresetData aging, Date dateForDueCalc, Language language) {
		int[] limits = aging.getDayLimits();
		int count = Math.min(limits.length + 2, MAX_PERIODS);
		ReportPeriod[] periods = new ReportPeriod[count];
		periods[0] = new ReportPeriod(null, 0, TEXTS.getString(language, 0));
		int from = 1;
		for (int i = 1; i < count - 1; i++) {
			periods[i] = new ReportPeriod(from, limits[i - 1], from + "-" + limits[i - 1] + " " + TEXTS.getString(language, 1));
			from = limits[i - 1] + 1;
		}
		periods[count - 1] = new ReportPeriod(from, null, TEXTS.getString(language, 2) + " " + (from - 1) + " "
				+ TEXTS.getString(language, 1));
		return periods;
	}

	/**
	 * @return true when this column gathers items that are the given number of days overdue
	 */
	public boolean contains(int daysOverdue) {
		return (mFromDays == null || daysOverdue >= mFromDays) && (mUntilDays == null || daysOverdue <= mUntilDays);
	}

	public String getCaption() {
		return mCaption;
	}
}
