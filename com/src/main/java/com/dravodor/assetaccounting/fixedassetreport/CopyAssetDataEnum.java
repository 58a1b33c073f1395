package com.dravodor.assetaccounting.fixedassetreport;

/**
 * IDL enum: which asset data a copy run copies.
 */
public final class CopyAssetDataEnum {
	public static final CopyAssetDataEnum CADE_FIXEDASSETS = new CopyAssetDataEnum();

	private CopyAssetDataEnum() {
	}
}
