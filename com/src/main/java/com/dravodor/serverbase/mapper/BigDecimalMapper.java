package com.dravodor.serverbase.mapper;

import java.math.BigDecimal;

public class BigDecimalMapper {

	public static final BigDecimal ZERO = BigDecimal.ZERO;

	public static boolean isZeroOrNull(BigDecimal value) {
		return value == null || value.signum() == 0;
	}

	/**
	 * @return true for zero; false for null
	 */
	public static boolean isZero(BigDecimal value) {
		return value != null && value.signum() == 0;
	}

	/**
	 * Compares null-safely, null counting as zero.
	 */
	public static int compareTo(BigDecimal a, BigDecimal b) {
		return toBigDecimal(a).compareTo(toBigDecimal(b));
	}

	/**
	 * @return the value, or zero for null
	 */
	public static BigDecimal toBigDecimal(BigDecimal value) {
		return value == null ? ZERO : value;
	}

	/**
	 * @return the number of the text, or null for null or ""
	 */
	public static BigDecimal toBigDecimal(String value) {
		return StringMapper.isNullString(value) ? null : new BigDecimal(value.trim());
	}

	/**
	 * @return the number of the text, or zero for null or ""
	 */
	public static BigDecimal toBigDecimalZero(String value) {
		return StringMapper.isNullString(value) ? ZERO : new BigDecimal(value.trim());
	}

	public static String toString(BigDecimal value) {
		return value == null ? "" : value.toPlainString();
	}
}
