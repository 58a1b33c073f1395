/*
 * Binds NlaccountcompanysettingContainer to nlaccountcompanysetting_t; it adds no methods, so
 * every operation comes from JdbcDao.
 */
package com.dravodor.accounting.persistency.nlaccountcompanysetting;

import com.dravodor.base.persistency.JdbcDao;

public class NlaccountcompanysettingDao extends JdbcDao<NlaccountcompanysettingContainer> implements INlaccountcompanysettingDao {

	public NlaccountcompanysettingDao() {
		super(NlaccountcompanysettingContainer.class, "nlaccountcompanysetting_t");
	}
}
