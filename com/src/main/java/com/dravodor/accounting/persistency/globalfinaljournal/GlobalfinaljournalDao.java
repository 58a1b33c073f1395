/*
 * Binds GlobalfinaljournalContainer to globalfinaljournal_t; every operation is inherited from
 * JdbcDao.
 */
package com.dravodor.accounting.persistency.globalfinaljournal;

import com.dravodor.base.persistency.JdbcDao;

public class GlobalfinaljournalDao extends JdbcDao<GlobalfinaljournalContainer> implements IGlobalfinaljournalDao {

	public GlobalfinaljournalDao() {
		super(GlobalfinaljournalContainer.class, "globalfinaljournal_t");
	}
}
