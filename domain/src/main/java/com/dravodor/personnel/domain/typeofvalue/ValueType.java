package com.dravodor.personnel.domain.typeofvalue;

/**
 * A value type (wage type) of the payroll, named by its key.
 */
public class ValueType {

	private final int mValueTypeKey;

	public ValueType(int valueTypeKey) {
		mValueTypeKey = valueTypeKey;
	}

	public int getValueTypeKey() {
		return mValueTypeKey;
	}
}
