package com.dravodor.assetaccounting.fixedassetreport;

/**
 * IDL enum: what a copy run copies.
 */
public final class CopyTypeEnum {
	public static final int _CTE_ASSETDATA = 0;

	public static final CopyTypeEnum CTE_ASSETDATA = new CopyTypeEnum(_CTE_ASSETDATA);

	public static final int _CTE_MASTERDATA = 1;

	public static final CopyTypeEnum CTE_MASTERDATA = new CopyTypeEnum(_CTE_MASTERDATA);

	private final int mValue;

	private CopyTypeEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}
}
