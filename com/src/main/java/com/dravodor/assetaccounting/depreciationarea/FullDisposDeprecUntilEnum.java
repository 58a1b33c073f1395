/*
 * Int-backed enum in the IDL style for how long a fully disposed asset keeps depreciating: each
 * int code has exactly one shared instance, built by the private constructor, so == comparison
 * works and value() gives the code to store.
 */
package com.dravodor.assetaccounting.depreciationarea;

/**
 * IDL enum: up to when a full disposal is depreciated.
 */
public final class FullDisposDeprecUntilEnum {
	public static final int _DUE_NO_DEPRECIATION = 0;

	public static final FullDisposDeprecUntilEnum DUE_NO_DEPRECIATION = new FullDisposDeprecUntilEnum(_DUE_NO_DEPRECIATION);

	public static final int _DUE_END_OF_PREVIOUS_MONTH = 1;

	public static final FullDisposDeprecUntilEnum DUE_END_OF_PREVIOUS_MONTH = new FullDisposDeprecUntilEnum(_DUE_END_OF_PREVIOUS_MONTH);

	public static final int _DUE_END_OF_MONTH = 2;

	public static final FullDisposDeprecUntilEnum DUE_END_OF_MONTH = new FullDisposDeprecUntilEnum(_DUE_END_OF_MONTH);

	private final int mValue;

	private FullDisposDeprecUntilEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	/**
	 * Turns a code back into its constant; anything but 0, 1 or 2 throws IllegalArgumentException.
	 */
	public static FullDisposDeprecUntilEnum from_int(int value) {
		switch (value) {
		case _DUE_NO_DEPRECIATION:
			return DUE_NO_DEPRECIATION;
		case _DUE_END_OF_PREVIOUS_MONTH:
			return DUE_END_OF_PREVIOUS_MONTH;
		case _DUE_END_OF_MONTH:
			return DUE_END_OF_MONTH;
		default:
			throw new IllegalArgumentException("no FullDisposDeprecUntilEnum " + value);
		}
	}
}
