package com.dravodor.assetaccounting.fixedassetreport;

/**
 * IDL enum: which asset data a copy run copies.
 */
public final class CopyAssetDataEnum {
	public static final int _CADE_FIXEDASSETS = 1;

	public static final CopyAssetDataEnum CADE_FIXEDASSETS = new CopyAssetDataEnum(_CADE_FIXEDASSETS);

	private final int mValue;

	private CopyAssetDataEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}
}
