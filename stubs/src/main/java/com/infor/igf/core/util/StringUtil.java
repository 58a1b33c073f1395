/*
 * Stand-in: a small replacement for the outside com.infor.igf string utility, written from its callers.
 */
package com.infor.igf.core.util;

public final class StringUtil {

	private StringUtil() {
	}

	public static boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}

	public static boolean isNotEmpty(String value) {
		return !isEmpty(value);
	}

	/**
	 * @return the text without the control characters a report cannot print (line breaks and tabs stay); null
	 *         for null
	 */
	public static String toJasperString(String value) {
		return value == null ? null : value.replaceAll("[\\p{Cntrl}&&[^\\n\\t]]", "");
	}
}
