/*
 * Holds two shared instances, each wrapping its int code, with 0 for portrait and 1 for landscape.
 * The constructor is private, so these two are the only instances and can be compared by identity.
 */
package com.dravodor.framework.basictypes;

/**
 * Paper orientation of a report (IDL enum).
 */
public final class PaperFormatEnum {

	public static final int _PFE_PORTRAIT = 0;
	public static final int _PFE_LANDSCAPE = 1;

	public static final PaperFormatEnum PFE_PORTRAIT = new PaperFormatEnum(_PFE_PORTRAIT);
	public static final PaperFormatEnum PFE_LANDSCAPE = new PaperFormatEnum(_PFE_LANDSCAPE);

	private final int mValue;

	private PaperFormatEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}
}
