/*
 * Two cost unit states, each held as an int code. CostUnit.setCostUnitState writes that code into
 * the row, and a null state is stored as Integer.MIN_VALUE.
 */
package com.dravodor.costing.base.kostentraeger;

/**
 * The state of a cost unit.
 */
public final class KtrStateEnum {

	public static final int _KTS_ACTIVE = 0;

	public static final int _KTS_INACTIVE = 1;

	public static final KtrStateEnum KTS_ACTIVE = new KtrStateEnum(_KTS_ACTIVE);

	public static final KtrStateEnum KTS_INACTIVE = new KtrStateEnum(_KTS_INACTIVE);

	private final int mValue;

	private KtrStateEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}
}
