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
}
