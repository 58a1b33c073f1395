/*
 * A type-safe enumeration over three int codes. Each code has one shared instance, value() gives
 * the code back, and from_int maps a code to its instance. Because the constructor is private,
 * instances can be compared with ==.
 */
package com.dravodor.costing.base.costingsetup;

/**
 * Where a group goes in its hierarchy: the default place, at the end, or by code.
 */
public final class UnitGroupOrderEnum {

	public static final int _UGO_DEFAULT = 0;

	public static final int _UGO_AT_THE_END = 1;

	public static final int _UGO_BY_CODE = 2;

	public static final UnitGroupOrderEnum UGO_DEFAULT = new UnitGroupOrderEnum(_UGO_DEFAULT);

	public static final UnitGroupOrderEnum UGO_AT_THE_END = new UnitGroupOrderEnum(_UGO_AT_THE_END);

	public static final UnitGroupOrderEnum UGO_BY_CODE = new UnitGroupOrderEnum(_UGO_BY_CODE);

	private final int mValue;

	private UnitGroupOrderEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	public static UnitGroupOrderEnum from_int(int value) {
		switch (value) {
		case _UGO_DEFAULT:
			return UGO_DEFAULT;
		case _UGO_AT_THE_END:
			return UGO_AT_THE_END;
		case _UGO_BY_CODE:
			return UGO_BY_CODE;
		default:
			// Any other code, such as 3, throws IllegalArgumentException with the code as its
			// message.
			throw new IllegalArgumentException(Integer.toString(value));
		}
	}
}
