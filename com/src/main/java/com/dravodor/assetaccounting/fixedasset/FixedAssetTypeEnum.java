/*
 * Maps the codes 0, 1 and 2 of a fixed asset's kind to shared instances, and back through value.
 */
package com.dravodor.assetaccounting.fixedasset;

/**
 * IDL enum: the kind of a fixed asset: 0 = asset group, 2 = fixed asset.
 */
public final class FixedAssetTypeEnum {
	public static final int _FATE_ASSET_GROUP = 0;

	public static final FixedAssetTypeEnum FATE_ASSET_GROUP = new FixedAssetTypeEnum(_FATE_ASSET_GROUP);

	public static final int _FATE_SUB_GROUP = 1;

	public static final FixedAssetTypeEnum FATE_SUB_GROUP = new FixedAssetTypeEnum(_FATE_SUB_GROUP);

	public static final int _FATE_FIXED_ASSET = 2;

	public static final FixedAssetTypeEnum FATE_FIXED_ASSET = new FixedAssetTypeEnum(_FATE_FIXED_ASSET);

	private final int mValue;

	private FixedAssetTypeEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	public static FixedAssetTypeEnum from_int(int value) {
		// Codes outside 0 to 2 throw IllegalArgumentException, and 1 gives FATE_SUB_GROUP. Each
		// call returns one of the three constants, so instances can be compared with ==.
		switch (value) {
		case _FATE_ASSET_GROUP:
			return FATE_ASSET_GROUP;
		case _FATE_SUB_GROUP:
			return FATE_SUB_GROUP;
		case _FATE_FIXED_ASSET:
			return FATE_FIXED_ASSET;
		default:
			throw new IllegalArgumentException("no FixedAssetTypeEnum " + value);
		}
	}
}
