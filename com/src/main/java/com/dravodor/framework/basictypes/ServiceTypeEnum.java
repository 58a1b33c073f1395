package com.dravodor.framework.basictypes;

/**
 * The kind of output a print service produces.
 */
public final class ServiceTypeEnum {

	public static final int _STE_DATABASE = 1;

	public static final ServiceTypeEnum STE_DATABASE = new ServiceTypeEnum(_STE_DATABASE);

	private final int mValue;

	private ServiceTypeEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}
}
