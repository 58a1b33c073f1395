/*
 * Domain object that holds one code. persist and unpersist hand it to
 * AnalysisCodeTablePersistencyManager, which writes or deletes its row.
 */
package com.dravodor.framework.domain.analysiscode;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A table of analysis codes.
 */
public class AnalysisCodeTable extends PersistentObject {

	/**
	 * Its only stored value; save copies it into the container's code field.
	 */
	private String mCode;

	/**
	 * For loading a stored row.
	 */
	AnalysisCodeTable() {
	}

	public String getCode() {
		return mCode;
	}

	public void setCode(String value) {
		mCode = value;
	}

	@Override
	public void persist() {
		AnalysisCodeTablePersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		AnalysisCodeTablePersistencyManager.delete(this);
	}
}
