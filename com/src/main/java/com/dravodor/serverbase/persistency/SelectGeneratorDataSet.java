package com.dravodor.serverbase.persistency;

import java.util.Iterator;
import java.util.List;

/**
 * A cursor over the rows that a {@link SelectGenerator} read; a row holds one value per selected
 * column (or one container per view read as a whole).
 */
public class SelectGeneratorDataSet {

	private final Iterator<Object[]> mRows;

	public SelectGeneratorDataSet(List<Object[]> rows) {
		mRows = rows.iterator();
	}

	public boolean hasNext() {
		return mRows.hasNext();
	}

	public Object[] getNext() {
		return mRows.next();
	}
}
