package com.dravodor.base.persistency;

/**
 * A cursor over the rows (containers) that a DAO read.
 */
public interface PersistencyDataSet {

	boolean hasNext();

	Object getNext();
}
