package com.dravodor.accounting.persistency.nomledgeritem;

import com.dravodor.dao.dcp.ColumnInfo;

/**
 * The column descriptions of the nominal ledger items.
 */
public class NomledgeritemContainerInfo {

	public ColumnInfo getCode() {
		return new ColumnInfo(ColumnInfo.STRING, 40);
	}
}
