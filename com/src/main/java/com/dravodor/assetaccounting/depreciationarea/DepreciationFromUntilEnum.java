/*
 * Type-safe int enum in the IDL style: each constant pairs an int code (the underscore field) with
 * one shared instance built by the private constructor, so instances can be compared with ==.
 * value() gives the code to store or transmit, and from_int maps a code back to its instance.
 */
package com.dravodor.assetaccounting.depreciationarea;

/**
 * IDL enum: from or up to when a partial disposal is depreciated.
 */
public final class DepreciationFromUntilEnum {
	public static final int _DFUE_BEGIN_FINANCIAL_YEAR = 0;

	public static final DepreciationFromUntilEnum DFUE_BEGIN_FINANCIAL_YEAR = new DepreciationFromUntilEnum(_DFUE_BEGIN_FINANCIAL_YEAR);

	public static final int _DFUE_BEGIN_OF_MONTH = 1;

	public static final DepreciationFromUntilEnum DFUE_BEGIN_OF_MONTH = new DepreciationFromUntilEnum(_DFUE_BEGIN_OF_MONTH);

	public static final int _DFUE_END_OF_MONTH = 2;

	public static final DepreciationFromUntilEnum DFUE_END_OF_MONTH = new DepreciationFromUntilEnum(_DFUE_END_OF_MONTH);

	private final int mValue;

	private DepreciationFromUntilEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	/**
	 * Codes outside 0 to 2, such as 3 or -1, throw IllegalArgumentException rather than returning
	 * null.
	 */
	public static DepreciationFromUntilEnum from_int(int value) {
		switch (value) {
		case _DFUE_BEGIN_FINANCIAL_YEAR:
			return DFUE_BEGIN_FINANCIAL_YEAR;
		case _DFUE_BEGIN_OF_MONTH:
			return DFUE_BEGIN_OF_MONTH;
		case _DFUE_END_OF_MONTH:
			return DFUE_END_OF_MONTH;
		default:
			throw new IllegalArgumentException("no DepreciationFromUntilEnum " + value);
		}
	}
}
