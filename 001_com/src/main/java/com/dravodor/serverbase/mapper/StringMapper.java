package com.dravodor.serverbase.mapper;

public class StringMapper {

	/**
	 * @return true for null and ""
	 */
	public static boolean isNullString(String value) {
		return value == null || value.length() == 0;
	}

	/**
	 * @return the value, or "" for null
	 */
	public static String toString(String value) {
		return value == null ? "" : value;
	}

	public static boolean equal(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * @return the element i, or null when the array is null or too short
	 */
	public static String extractValue(String[] values, int i) {
		return values == null || i < 0 || i >= values.length ? null : values[i];
	}
}
