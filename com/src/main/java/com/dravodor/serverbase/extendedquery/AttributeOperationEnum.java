/*
 * Models three comparisons as singleton instances, each paired with an int code from 0 to 2; the
 * private constructor stops other instances being made, so instances compare by identity.
 */
package com.dravodor.serverbase.extendedquery;

/**
 * IDL enum: the comparison of an attribute filter.
 */
public final class AttributeOperationEnum {
	public static final int _AOE_EQUAL = 0;

	public static final AttributeOperationEnum AOE_EQUAL = new AttributeOperationEnum(_AOE_EQUAL);

	public static final int _AOE_GREATEREQUAL = 1;

	public static final AttributeOperationEnum AOE_GREATEREQUAL = new AttributeOperationEnum(_AOE_GREATEREQUAL);

	public static final int _AOE_LESSEQUAL = 2;

	public static final AttributeOperationEnum AOE_LESSEQUAL = new AttributeOperationEnum(_AOE_LESSEQUAL);

	private final int mValue;

	private AttributeOperationEnum(int value) {
		mValue = value;
	}

	/**
	 * Gives the int code, which matches one of the _AOE_ constants for use in a switch.
	 */
	public int value() {
		return mValue;
	}
}
