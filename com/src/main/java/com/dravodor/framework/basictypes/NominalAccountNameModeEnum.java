package com.dravodor.framework.basictypes;

/**
 * Which name of a nominal ledger account a report prints (IDL enum).
 */
public final class NominalAccountNameModeEnum {

	public static final int _NLNME_DESCRIPTION = 0;
	public static final int _NLNME_SHORTNAME = 1;

	public static final NominalAccountNameModeEnum NLNME_DESCRIPTION = new NominalAccountNameModeEnum(_NLNME_DESCRIPTION);
	public static final NominalAccountNameModeEnum NLNME_SHORTNAME = new NominalAccountNameModeEnum(_NLNME_SHORTNAME);

	private final int mValue;

	private NominalAccountNameModeEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}
}
