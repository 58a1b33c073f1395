package com.dravodor.serverbase.basictypes;

import java.util.Calendar;
import java.util.Date;

import com.dravodor.serverbase.mapper.DateMapper;

/**
 * A calendar day. Months are counted from 0, as in java.util.Calendar. The open start and end of
 * a validity are the days 1900-01-01 and 9999-12-31.
 */
public class VDate {

	private final Calendar mCalendar = Calendar.getInstance();

	public VDate(Date date) {
		mCalendar.setTime(date);
		mCalendar.set(Calendar.HOUR_OF_DAY, 0);
		mCalendar.set(Calendar.MINUTE, 0);
		mCalendar.set(Calendar.SECOND, 0);
		mCalendar.set(Calendar.MILLISECOND, 0);
	}

	public VDate(int year, int month, int day) {
		mCalendar.clear();
		mCalendar.set(year, month, day);
	}

	public Date getDate() {
		return mCalendar.getTime();
	}

	public int getDay() {
		return mCalendar.get(Calendar.DAY_OF_MONTH);
	}

	public VDate addMonths(int months) {
		mCalendar.add(Calendar.MONTH, months);
		return this;
	}

	public static Date getDateMin() {
		return new VDate(1900, Calendar.JANUARY, 1).getDate();
	}

	public static Date getDateMax() {
		return new VDate(9999, Calendar.DECEMBER, 31).getDate();
	}

	public static String getDateMaxAsString() {
		return DateMapper.toString(getDateMax());
	}

	/**
	 * @return the current time of day as HH:mm:ss
	 */
	public static String getCurrentLocalizedTime() {
		return new java.text.SimpleDateFormat("HH:mm:ss").format(new Date());
	}
}
