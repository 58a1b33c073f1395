package com.dravodor.assetaccounting.fixedasset;

/**
 * IDL enum: the folder of fixed assets to search: asset groups or fixed assets.
 */
public final class FolderEnum {
	public static final FolderEnum FOE_ASSETGROUP = new FolderEnum();

	public static final FolderEnum FOE_FIXEDASSET = new FolderEnum();

	private FolderEnum() {
	}
}
