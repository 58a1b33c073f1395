package com.dravodor.framework.domain.printservice;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;

import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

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
	 * @return the amount as text, with the forced regional settings' symbols when given, else with the formatter
	 */
	public String getBigDecimalStringByAccessMode(BigDecimal amount, BigDecimalFormatter formatter) {
		return mForcedSettings != null ? new BigDecimalFormatter(mForcedSettings).format(amount) : formatter.format(amount);
	}

	/**
	 * @return the current user's regional settings (settings com.dravodor.regionalsettings.DatePattern, default
	 *         dd.MM.yyyy, and com.dravodor.regionalsettings.NumberLocale, a language tag, default the JVM's locale)
	 */
	public static RegionalSettings getRegionalSettings() {
		Configuration configuration = UtilitiesManager.getBean("com.infor.igf.configuration", Configuration.class);
		String datePattern = configuration.getString("com.dravodor.regionalsettings.DatePattern");
		String numberLocale = configuration.getString("com.dravodor.regionalsettings.NumberLocale");
		return new RegionalSettings(StringMapper.isNullString(datePattern) ? "dd.MM.yyyy" : datePattern,
				StringMapper.isNullString(numberLocale) ? Locale.getDefault() : Locale.forLanguageTag(numberLocale));
	}

	/**
	 * @param jasperise true for the formatted text (report output), false for the date itself
	 */
	public Object getDateByAccessMode(Date date, boolean jasperise, Language language) {
		return jasperise ? getDateStringByAccessMode(date, language) : date;
	}
}
