/*
 * Maps the int codes 0 and 1 of the depreciation start to two shared instances, and back through
 * value.
 */
package com.dravodor.assetaccounting.fixedasset;

/**
 * IDL enum: how the start of depreciation is determined.
 */
public final class DepreciationStartEnum {
	public static final int _DSE_ACQ_MONTH = 0;

	public static final DepreciationStartEnum DSE_ACQ_MONTH = new DepreciationStartEnum(_DSE_ACQ_MONTH);

	public static final int _DSE_HALF_YEAR = 1;

	public static final DepreciationStartEnum DSE_HALF_YEAR = new DepreciationStartEnum(_DSE_HALF_YEAR);

	private final int mValue;

	private DepreciationStartEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	public static DepreciationStartEnum from_int(int value) {
		// Any other code, for example 2, throws IllegalArgumentException. Each call returns one of
		// the two constants, so instances can be compared with ==.
		switch (value) {
		case _DSE_ACQ_MONTH:
			return DSE_ACQ_MONTH;
		case _DSE_HALF_YEAR:
			return DSE_HALF_YEAR;
		default:
			throw new IllegalArgumentException("no DepreciationStartEnum " + value);
		}
	}
}
