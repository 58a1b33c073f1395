package com.dravodor.assetaccounting.fasingleposting;

/**
 * IDL enum: the application that a posting number setup belongs to.
 */
public final class ApplicationEnum {
	public static final int _APT_ACCOUNTING = 0;

	public static final ApplicationEnum APT_ACCOUNTING = new ApplicationEnum(_APT_ACCOUNTING);

	public static final int _APT_COSTING = 1;

	public static final ApplicationEnum APT_COSTING = new ApplicationEnum(_APT_COSTING);

	private final int mValue;

	private ApplicationEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}
}
