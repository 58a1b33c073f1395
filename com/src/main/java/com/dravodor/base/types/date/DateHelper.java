/*
 * Compares and shifts dates by calendar day by first cutting each date down to midnight in the
 * JVM's default time zone, so two times on the same day compare equal. Only after accepts null
 * dates; the other methods pass their dates to Calendar.setTime and fail on null.
 */
package com.dravodor.base.types.date;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic and comparisons at the precision of whole days.
 */
public final class DateHelper {

	private DateHelper() {
	}

	/**
	 * Returns a fresh Calendar on each call, so callers can change it without affecting one
	 * another.
	 */
	private static Calendar dayOf(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}

	private static Date addDays(Date date, int days) {
		Calendar calendar = dayOf(date);
		// Adding to DAY_OF_MONTH carries into the month and year: the last day of a month plus one
		// gives the first day of the next month.
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}

	private static int compare(Date a, Date b) {
		// Both sides are truncated first, so 08:00 and 23:59 of one day compare as 0.
		return dayOf(a).getTime().compareTo(dayOf(b).getTime());
	}

	public static Date today() {
		return dayOf(new Date()).getTime();
	}

	/**
	 * @return the day after the date's day
	 */
	public static Date tomorrow(Date date) {
		return addDays(date, 1);
	}

	public static Date yesterday(Date date) {
		return addDays(date, -1);
	}

	public static boolean equal(Date a, Date b) {
		return compare(a, b) == 0;
	}

	public static boolean before(Date a, Date b) {
		return compare(a, b) < 0;
	}

	/**
	 * @return false when a date is missing
	 */
	public static boolean after(Date a, Date b) {
		return a != null && b != null && compare(a, b) > 0;
	}

	public static boolean beforeOrEqual(Date a, Date b) {
		return compare(a, b) <= 0;
	}

	public static boolean afterOrEqual(Date a, Date b) {
		return compare(a, b) >= 0;
	}

	/**
	 * @return true when the date lies in the range, both ends included
	 */
	public static boolean between(Date date, Date from, Date until) {
		return afterOrEqual(date, from) && beforeOrEqual(date, until);
	}

	public static Date getFirstDayOfMonth(Date date) {
		Calendar calendar = dayOf(date);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		return calendar.getTime();
	}

	public static Date getLastDayOfMonth(Date date) {
		Calendar calendar = dayOf(date);
		// getActualMaximum follows the month's real length, giving the 28th or 29th in February
		// and the 30th or 31st in other months.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return calendar.getTime();
	}
}
