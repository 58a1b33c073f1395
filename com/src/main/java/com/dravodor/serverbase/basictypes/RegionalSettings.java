package com.dravodor.serverbase.basictypes;

import java.util.Locale;

/**
 * The user's regional formats that an output overrides the language's formats with.
 */
public class RegionalSettings {

	private final String mDatePattern;

	private final Locale mNumberLocale;

	/**
	 * @param datePattern a java.text.SimpleDateFormat pattern, e.g. "yyyy/MM/dd"
	 * @param numberLocale the locale whose decimal and grouping symbols amounts are written with
	 */
	public RegionalSettings(String datePattern, Locale numberLocale) {
		mDatePattern = datePattern;
		mNumberLocale = numberLocale;
	}

	public Locale getNumberLocale() {
		return mNumberLocale;
	}

	public String getDatePattern() {
		return mDatePattern;
	}
}
