package com.dravodor.personnel.domain.pcompany.foundations;

/**
 * What kind of company a foundation describes: a standard company or a sample company (IDL enum).
 */
public final class SpecificEnum {

	public static final int _SE_Standard = 0;

	public static final int _SE_Musterfirma = 1;

	public static final SpecificEnum SE_Standard = new SpecificEnum(_SE_Standard);

	public static final SpecificEnum SE_Musterfirma = new SpecificEnum(_SE_Musterfirma);

	private final int mValue;

	private SpecificEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	/**
	 * @return the constant of the value; every value but the sample company's is a standard company
	 */
	public static SpecificEnum from_int(int value) {
		return value == _SE_Musterfirma ? SE_Musterfirma : SE_Standard;
	}
}
