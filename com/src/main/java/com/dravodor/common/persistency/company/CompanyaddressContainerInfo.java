/*
 * Describes the lastuserid column of companyaddress_t as a string column of length 200.
 */
package com.dravodor.common.persistency.company;

import com.dravodor.dao.dcp.ColumnInfo;

/**
 * The column descriptions of companyaddress_t.
 */
public class CompanyaddressContainerInfo {

	public ColumnInfo getLastuserid() {
		return new ColumnInfo(ColumnInfo.STRING, 200);
	}
}
