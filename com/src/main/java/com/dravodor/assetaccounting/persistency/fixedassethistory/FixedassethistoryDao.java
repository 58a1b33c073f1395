/*
 * DAO for fixedassethistory_t; JdbcDao builds all its SQL from the public fields of
 * FixedassethistoryContainer.
 */
package com.dravodor.assetaccounting.persistency.fixedassethistory;

import com.dravodor.base.persistency.JdbcDao;

public class FixedassethistoryDao extends JdbcDao<FixedassethistoryContainer> implements IFixedassethistoryDao {

	public FixedassethistoryDao() {
		super(FixedassethistoryContainer.class, "fixedassethistory_t");
	}
}
