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

	/**
	 * @return the digits of the value, or "0" when it has none
	 */
	public static String makeDecimalString(String value) {
		String digits = value == null ? "" : value.replaceAll("[^0-9]", "");
		return digits.isEmpty() ? "0" : digits;
	}

	/**
	 * @return the value cut into consecutive pieces of at most maxLength characters; none for null or ""
	 */
	public static String[] split(String value, int maxLength) {
		if (isNullString(value)) {
			return new String[0];
		}
		String[] pieces = new String[(value.length() + maxLength - 1) / maxLength];
		for (int i = 0; i < pieces.length; i++) {
			pieces[i] = value.substring(i * maxLength, Math.min(value.length(), (i + 1) * maxLength));
		}
		return pieces;
	}

	/**
	 * @return the value with every occurrence of oldText replaced by newText
	 */
	public static String replaceSubString(String value, String oldText, String newText) {
		return value == null ? null : value.replace(oldText, newText);
	}

	/**
	 * @return the value trimmed, or "" for null
	 */
	public static String toStringWithTrim(String value) {
		return value == null ? "" : value.trim();
	}
}
