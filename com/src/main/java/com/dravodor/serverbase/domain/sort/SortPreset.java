package com.dravodor.serverbase.domain.sort;

/**
 * An ordered list of sort elements chosen in a report preset.
 */
public class SortPreset {

	private final SortElement[] mSortElements;

	public SortPreset(SortElement[] sortElements) {
		mSortElements = sortElements;
	}

	public SortElement[] getSortElements() {
		return mSortElements;
	}
}
