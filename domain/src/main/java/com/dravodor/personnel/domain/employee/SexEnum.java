/*
 * Models an IDL enum as a class with four fixed instances, each wrapping its int code.
 */
package com.dravodor.personnel.domain.employee;

/**
 * The sex of an employee (IDL enum).
 */
public final class SexEnum {

	public static final int _SE_UNKNOWN = 0;

	public static final int _SE_MALE = 1;

	public static final int _SE_FEMALE = 2;

	public static final int _SE_DIVERSE = 3;

	public static final SexEnum SE_UNKNOWN = new SexEnum(_SE_UNKNOWN);

	public static final SexEnum SE_MALE = new SexEnum(_SE_MALE);

	public static final SexEnum SE_FEMALE = new SexEnum(_SE_FEMALE);

	public static final SexEnum SE_DIVERSE = new SexEnum(_SE_DIVERSE);

	private final int mValue;

	/**
	 * Private, so the four constants are the only instances and == compares them; value() returns
	 * the int code.
	 */
	private SexEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}
}
