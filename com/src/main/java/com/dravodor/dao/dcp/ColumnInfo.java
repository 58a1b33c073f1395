package com.dravodor.dao.dcp;

/**
 * The description of a column that a report value is written to: SQL type and length.
 */
public class ColumnInfo {

	public static final String STRING = "VARCHAR";

	public static final String DECIMAL = "DECIMAL";

	public static final String DATE = "DATE";

	private final String mType;

	private final int mLength;

	public ColumnInfo(String type, int length) {
		mType = type;
		mLength = length;
	}

	public String getType() {
		return mType;
	}

	public int getLength() {
		return mLength;
	}
}
