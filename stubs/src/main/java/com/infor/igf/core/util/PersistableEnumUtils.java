/*
 * Stand-in: a small replacement for the outside com.infor.igf enum persistence utility, written from its callers.
 */
package com.infor.igf.core.util;

/**
 * Stores a Java enum constant as an int column: 0 stands for no constant, a constant for its
 * ordinal + 1.
 */
public final class PersistableEnumUtils {

	private PersistableEnumUtils() {
	}

	public static int toPersistentValue(Enum<?> value) {
		return value == null ? 0 : value.ordinal() + 1;
	}

	/**
	 * @return the constant of the stored value, or null for 0 and for values no constant has
	 */
	public static <E extends Enum<E>> E toEnum(Class<E> type, int value) {
		E[] constants = type.getEnumConstants();
		return value < 1 || value > constants.length ? null : constants[value - 1];
	}
}
