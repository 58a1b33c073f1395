package com.dravodor.framework.domain.printservice;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.DateMapper;

/**
 * Formats report values: with the forced regional settings when given, else as the language
 * writes them.
 */
public class RegionalSettingManager {

	private final RegionalSettings mForcedSettings;

	/**
	 * @param forcedSettings the settings to format with, or null for the language's formats
	 */
	public RegionalSettingManager(RegionalSettings forcedSettings) {
		mForcedSettings = forcedSettings;
	}

	/**
	 * @return the date as text; "" for null
	 */
	public String getDateStringByAccessMode(Date date, Language language) {
		if (date != null && mForcedSettings != null) {
			return new SimpleDateFormat(mForcedSettings.getDatePattern()).format(date);
		}
		return DateMapper.toString(language, date);
	}

	/**
	 * @param jasperise true for the formatted text (report output), false for the date itself
	 */
	public Object getDateByAccessMode(Date date, boolean jasperise, Language language) {
		return jasperise ? getDateStringByAccessMode(date, language) : date;
	}
}
