package com.dravodor.serverbase.mapper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.dravodor.serverbase.domain.language.Language;

/**
 * Dates as the database and the IDL write them: yyyy-MM-dd.
 */
public class DateMapper {

	private static final String FORMAT = "yyyy-MM-dd";

	public static String toString(Date date) {
		return date == null ? null : new SimpleDateFormat(FORMAT).format(date);
	}

	public static Date toDate(String value) {
		if (StringMapper.isNullString(value)) {
			return null;
		}
		try {
			return new SimpleDateFormat(FORMAT).parse(value);
		} catch (ParseException e) {
			throw new IllegalArgumentException(value, e);
		}
	}

	/**
	 * @return the date as the language writes it (medium style of its locale), else dd.MM.yyyy; "" for null
	 */
	public static String toString(Language language, Date date) {
		if (date == null) {
			return "";
		}
		if (language != null && language.hasLocale()) {
			return DateFormat.getDateInstance(DateFormat.MEDIUM, language.getLocale()).format(date);
		}
		return toDDMMYYYYPointSeparationString(date);
	}

	/**
	 * @return the date as dd.MM.yyyy; "" for null
	 */
	public static String toDDMMYYYYPointSeparationString(Date date) {
		return date == null ? "" : new SimpleDateFormat("dd.MM.yyyy").format(date);
	}
}
