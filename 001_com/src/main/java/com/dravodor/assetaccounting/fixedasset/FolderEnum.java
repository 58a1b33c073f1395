package com.dravodor.assetaccounting.fixedasset;

/**
 * IDL enum: the folder of fixed assets to search: asset groups or fixed assets.
 */
public final class FolderEnum {
	public static final int _FOE_ASSETGROUP = 0;

	public static final FolderEnum FOE_ASSETGROUP = new FolderEnum(_FOE_ASSETGROUP);

	public static final int _FOE_FIXEDASSET = 1;

	public static final FolderEnum FOE_FIXEDASSET = new FolderEnum(_FOE_FIXEDASSET);

	private final int mValue;

	private FolderEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}
}
