/*
 * Maps code 0 to the main asset and 1 to the sub asset as shared instances, and back through
 * value.
 */
package com.dravodor.assetaccounting.fixedasset;

/**
 * IDL enum: whether a fixed asset is a main or a sub asset.
 */
public final class MainSubEnum {
	public static final int _MSE_MAIN_ASSET = 0;

	public static final MainSubEnum MSE_MAIN_ASSET = new MainSubEnum(_MSE_MAIN_ASSET);

	public static final int _MSE_SUB_ASSET = 1;

	public static final MainSubEnum MSE_SUB_ASSET = new MainSubEnum(_MSE_SUB_ASSET);

	private final int mValue;

	private MainSubEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	public static MainSubEnum from_int(int value) {
		// Any other code, such as -1 or 2, throws IllegalArgumentException.
		switch (value) {
		case _MSE_MAIN_ASSET:
			return MSE_MAIN_ASSET;
		case _MSE_SUB_ASSET:
			return MSE_SUB_ASSET;
		default:
			throw new IllegalArgumentException("no MainSubEnum " + value);
		}
	}
}
