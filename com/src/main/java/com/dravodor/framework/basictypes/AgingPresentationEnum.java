package com.dravodor.framework.basictypes;

/**
 * Whether and how an open-item list shows aging columns (IDL enum): 0 no aging.
 */
public final class AgingPresentationEnum {

	public static final int _APE_NO = 0;
	public static final int _APE_YES = 1;

	public static final AgingPresentationEnum APE_NO = new AgingPresentationEnum(_APE_NO);
	public static final AgingPresentationEnum APE_YES = new AgingPresentationEnum(_APE_YES);

	private final int mValue;

	private AgingPresentationEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}
}
