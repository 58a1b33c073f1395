package com.dravodor.common.persistency.currency;

import com.dravodor.dao.dcp.ColumnInfo;

/**
 * The column descriptions of currency_t.
 */
public class CurrencyContainerInfo {

	public ColumnInfo getCode() {
		return new ColumnInfo(ColumnInfo.STRING, 3);
	}
}
