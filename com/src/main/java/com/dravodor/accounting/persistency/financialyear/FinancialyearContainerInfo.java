/*
 * Describes the code column of financialyear_t as a string of size 40; each call builds a new
 * ColumnInfo.
 */
package com.dravodor.accounting.persistency.financialyear;

import com.dravodor.dao.dcp.ColumnInfo;

/**
 * The column descriptions of financialyear_t.
 */
public class FinancialyearContainerInfo {

	public ColumnInfo getCode() {
		return new ColumnInfo(ColumnInfo.STRING, 40);
	}
}
