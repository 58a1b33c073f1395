/*
 * Builds one ValueType per integer key, in the keys' order. An empty key array gives an empty
 * result.
 */
package com.dravodor.personnel.domain.evaluation.mapper;

import com.dravodor.personnel.domain.typeofvalue.ValueType;

/**
 * Value types by their keys.
 */
public final class ValueTypeHelper {

	private ValueTypeHelper() {
	}

	public static ValueType[] getValueTypes(int[] keys) {
		ValueType[] valueTypes = new ValueType[keys.length];
		for (int i = 0; i < keys.length; i++) {
			valueTypes[i] = new ValueType(keys[i]);
		}
		return valueTypes;
	}
}
