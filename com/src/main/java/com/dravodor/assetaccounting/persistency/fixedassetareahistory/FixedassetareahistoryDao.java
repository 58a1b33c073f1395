package com.dravodor.assetaccounting.persistency.fixedassetareahistory;

import com.dravodor.base.persistency.JdbcDao;

/**
 * Adds only a constructor, which passes FixedassetareahistoryContainer and
 * "fixedassetareahistory_t" to JdbcDao; all operations are inherited.
 */
public class FixedassetareahistoryDao extends JdbcDao<FixedassetareahistoryContainer> implements IFixedassetareahistoryDao {

	public FixedassetareahistoryDao() {
		super(FixedassetareahistoryContainer.class, "fixedassetareahistory_t");
	}
}
