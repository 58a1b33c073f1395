/*
 * Follows the same pattern as the group order. Codes 0, 1 and 2 each have a single instance built
 * by the private constructor, and value() and from_int convert between code and instance, so
 * stored codes round-trip.
 */
package com.dravodor.costing.base.costingsetup;

/**
 * Where a cost unit goes in its group: the default place, at the end, or by code.
 */
public final class UnitOrderEnum {

	public static final int _UO_DEFAULT = 0;

	public static final int _UO_AT_THE_END = 1;

	public static final int _UO_BY_CODE = 2;

	public static final UnitOrderEnum UO_DEFAULT = new UnitOrderEnum(_UO_DEFAULT);

	public static final UnitOrderEnum UO_AT_THE_END = new UnitOrderEnum(_UO_AT_THE_END);

	public static final UnitOrderEnum UO_BY_CODE = new UnitOrderEnum(_UO_BY_CODE);

	private final int mValue;

	private UnitOrderEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	public static UnitOrderEnum from_int(int value) {
		switch (value) {
		case _UO_DEFAULT:
			return UO_DEFAULT;
		case _UO_AT_THE_END:
			return UO_AT_THE_END;
		case _UO_BY_CODE:
			return UO_BY_CODE;
		default:
			// An unknown code, such as -1, is rejected with IllegalArgumentException rather than
			// mapped to a default.
			throw new IllegalArgumentException(Integer.toString(value));
		}
	}
}
