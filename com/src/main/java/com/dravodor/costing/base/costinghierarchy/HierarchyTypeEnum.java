package com.dravodor.costing.base.costinghierarchy;

/**
 * The kind of objects that a costing hierarchy groups; only cost units here.
 */
public final class HierarchyTypeEnum {

	public static final int _HT_COSTUNIT = 0;

	public static final HierarchyTypeEnum HT_COSTUNIT = new HierarchyTypeEnum(_HT_COSTUNIT);

	private final int mValue;

	private HierarchyTypeEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	public static HierarchyTypeEnum from_int(int value) {
		switch (value) {
		case _HT_COSTUNIT:
			return HT_COSTUNIT;
		default:
			throw new IllegalArgumentException(Integer.toString(value));
		}
	}
}
