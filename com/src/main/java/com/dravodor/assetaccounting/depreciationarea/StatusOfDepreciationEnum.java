package com.dravodor.assetaccounting.depreciationarea;

/**
 * IDL enum: the status of depreciation to copy; value 1 cuts off at the end of the year before the chosen FA year.
 */
public final class StatusOfDepreciationEnum {
	public static final int _SODE_CURRENT = 0;

	public static final StatusOfDepreciationEnum SODE_CURRENT = new StatusOfDepreciationEnum(_SODE_CURRENT);

	public static final int _SODE_END_OF_LAST_YEAR = 1;

	public static final StatusOfDepreciationEnum SODE_END_OF_LAST_YEAR = new StatusOfDepreciationEnum(_SODE_END_OF_LAST_YEAR);

	private final int mValue;

	private StatusOfDepreciationEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}
}
