/*
 * Models the status of a fixed asset in a depreciation area as a closed set of six shared
 * instances, each paired with an int constant that can serve as a switch label. The constructor is
 * private, so these six objects are the only instances, and from_int hands back the same object as
 * the matching constant, so == comparison works. value() returns the int again.
 */
package com.dravodor.assetaccounting.fixedasset;

/**
 * IDL enum: the status of a fixed asset in a depreciation area.
 */
public final class StatusEnum {
	public static final int _STE_ACTIVATED = 0;

	public static final StatusEnum STE_ACTIVATED = new StatusEnum(_STE_ACTIVATED);

	public static final int _STE_LOW_VALUE = 1;

	public static final StatusEnum STE_LOW_VALUE = new StatusEnum(_STE_LOW_VALUE);

	public static final int _STE_LOW_VALUE_5_YEARS = 2;

	public static final StatusEnum STE_LOW_VALUE_5_YEARS = new StatusEnum(_STE_LOW_VALUE_5_YEARS);

	public static final int _STE_SPEC_RESERVE = 3;

	public static final StatusEnum STE_SPEC_RESERVE = new StatusEnum(_STE_SPEC_RESERVE);

	public static final int _STE_GRANT = 4;

	public static final StatusEnum STE_GRANT = new StatusEnum(_STE_GRANT);

	public static final int _STE_SIMULATION = 5;

	public static final StatusEnum STE_SIMULATION = new StatusEnum(_STE_SIMULATION);

	private final int mValue;

	private StatusEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	/**
	 * Only 0 to 5 are mapped; any other int, such as 6 or -1, throws instead of returning null.
	 */
	public static StatusEnum from_int(int value) {
		switch (value) {
		case _STE_ACTIVATED:
			return STE_ACTIVATED;
		case _STE_LOW_VALUE:
			return STE_LOW_VALUE;
		case _STE_LOW_VALUE_5_YEARS:
			return STE_LOW_VALUE_5_YEARS;
		case _STE_SPEC_RESERVE:
			return STE_SPEC_RESERVE;
		case _STE_GRANT:
			return STE_GRANT;
		case _STE_SIMULATION:
			return STE_SIMULATION;
		default:
			throw new IllegalArgumentException("no StatusEnum " + value);
		}
	}
}
