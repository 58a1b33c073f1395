package com.dravodor.assetaccounting.fixedassetreport;

/**
 * IDL enum: which asset data a copy run copies.
 */
public final class CopyAssetDataEnum {
	public static final int _CADE_FIXEDASSETGROUPS = 0;

	public static final CopyAssetDataEnum CADE_FIXEDASSETGROUPS = new CopyAssetDataEnum(_CADE_FIXEDASSETGROUPS);

	public static final int _CADE_FIXEDASSETS = 1;

	public static final CopyAssetDataEnum CADE_FIXEDASSETS = new CopyAssetDataEnum(_CADE_FIXEDASSETS);

	public static final int _CADE_LOCATIONS = 2;

	public static final CopyAssetDataEnum CADE_LOCATIONS = new CopyAssetDataEnum(_CADE_LOCATIONS);

	public static final int _CADE_PROJECTS = 3;

	public static final CopyAssetDataEnum CADE_PROJECTS = new CopyAssetDataEnum(_CADE_PROJECTS);

	public static final int _CADE_PERSONS = 4;

	public static final CopyAssetDataEnum CADE_PERSONS = new CopyAssetDataEnum(_CADE_PERSONS);

	public static final int _CADE_INSURANCES = 5;

	public static final CopyAssetDataEnum CADE_INSURANCES = new CopyAssetDataEnum(_CADE_INSURANCES);

	private final int mValue;

	private CopyAssetDataEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}
}
