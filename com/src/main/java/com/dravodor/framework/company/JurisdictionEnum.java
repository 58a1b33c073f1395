/*
 * Five shared instances each pair a country constant with an int code: DE 0, AT 1, IT 2, ES 3, PL
 * 4, and value() returns that code. The private constructor keeps these the only instances, so
 * they can be compared by identity.
 */
package com.dravodor.framework.company;

/**
 * IDL enum: the jurisdiction of a company (twin of JurisdictionType, mapped by constant name).
 */
public final class JurisdictionEnum {
	public static final int _DE = 0;

	public static final JurisdictionEnum DE = new JurisdictionEnum(_DE);

	public static final int _AT = 1;

	public static final JurisdictionEnum AT = new JurisdictionEnum(_AT);

	public static final int _IT = 2;

	public static final JurisdictionEnum IT = new JurisdictionEnum(_IT);

	public static final int _ES = 3;

	public static final JurisdictionEnum ES = new JurisdictionEnum(_ES);

	public static final int _PL = 4;

	public static final JurisdictionEnum PL = new JurisdictionEnum(_PL);

	private final int mValue;

	private JurisdictionEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}
}
