/*
 * A single cost unit type constant; CostUnit.setCostUnitType stores its int code in the
 * costunittype column.
 */
package com.dravodor.costing.base.kostentraeger;

/**
 * The type of a cost unit.
 */
public final class KtrTypEnum {

	public static final int _KTE_OTHER = 0;

	public static final KtrTypEnum KTE_OTHER = new KtrTypEnum(_KTE_OTHER);

	private final int mValue;

	private KtrTypEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}
}
