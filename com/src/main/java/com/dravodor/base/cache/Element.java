package com.dravodor.base.cache;

/**
 * A value held in a cache under its key.
 */
public class Element {

	private final Object mKey;

	private final Object mValue;

	public Element(Object key, Object value) {
		mKey = key;
		mValue = value;
	}

	public Object getKey() {
		return mKey;
	}

	public Object getValue() {
		return mValue;
	}
}
