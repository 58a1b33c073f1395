/*
 * Gives one fixed instance for each of the two personal account kinds; their int values 1 and 2
 * match PersonalaccountContainer.accounttype.
 */
package com.dravodor.accounting.personalaccount;

/**
 * Kind of personal account (IDL enum).
 */
public final class PersonalAccountTypeEnum {

	public static final int _PATE_CUSTOMER = 1;
	public static final int _PATE_SUPPLIER = 2;

	public static final PersonalAccountTypeEnum PATE_CUSTOMER = new PersonalAccountTypeEnum(_PATE_CUSTOMER);
	public static final PersonalAccountTypeEnum PATE_SUPPLIER = new PersonalAccountTypeEnum(_PATE_SUPPLIER);

	private final int mValue;

	/**
	 * Private, so PATE_CUSTOMER and PATE_SUPPLIER stay the only instances and can be compared by
	 * reference.
	 */
	private PersonalAccountTypeEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}
}
