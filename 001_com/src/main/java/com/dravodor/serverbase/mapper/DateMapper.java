package com.dravodor.serverbase.mapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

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
}
