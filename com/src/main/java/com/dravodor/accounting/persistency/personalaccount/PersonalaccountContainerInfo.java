package com.dravodor.accounting.persistency.personalaccount;

import com.dravodor.dao.dcp.ColumnInfo;

/**
 * The column descriptions of the personal accounts.
 */
public class PersonalaccountContainerInfo {

	public ColumnInfo getCode() {
		return new ColumnInfo(ColumnInfo.STRING, 40);
	}
}
