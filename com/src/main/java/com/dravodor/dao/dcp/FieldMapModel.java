package com.dravodor.dao.dcp;

/**
 * One value of a report model: the name the data source gives it and the column it is written to.
 */
public class FieldMapModel {

	private final String mDataSourceName;

	private final ColumnInfo mColumn;

	public FieldMapModel(String dataSourceName, ColumnInfo column) {
		mDataSourceName = dataSourceName;
		mColumn = column;
	}

	public String getDataSourceName() {
		return mDataSourceName;
	}

	public ColumnInfo getColumn() {
		return mColumn;
	}
}
