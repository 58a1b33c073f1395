package com.dravodor.serverbase.domain.sort;

/**
 * One element of a sort preset: the attribute sorted by.
 */
public class SortElement {

	private final String mAttribute;

	public SortElement(String attribute) {
		mAttribute = attribute;
	}

	public String getAttribute() {
		return mAttribute;
	}
}
