package com.dravodor.serverbase.basictypes;

/**
 * The user's regional formats that an output overrides the language's formats with.
 */
public class RegionalSettings {

	private final String mDatePattern;

	/**
	 * @param datePattern a java.text.SimpleDateFormat pattern, e.g. "yyyy/MM/dd"
	 */
	public RegionalSettings(String datePattern) {
		mDatePattern = datePattern;
	}

	public String getDatePattern() {
		return mDatePattern;
	}
}
