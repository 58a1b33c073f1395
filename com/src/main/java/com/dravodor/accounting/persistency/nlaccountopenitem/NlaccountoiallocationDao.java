/*
 * Binds NlaccountoiallocationContainer to nlaccountoiallocation_t; it adds no methods, so every
 * operation comes from JdbcDao.
 */
package com.dravodor.accounting.persistency.nlaccountopenitem;

import com.dravodor.base.persistency.JdbcDao;

public class NlaccountoiallocationDao extends JdbcDao<NlaccountoiallocationContainer> implements INlaccountoiallocationDao {

	public NlaccountoiallocationDao() {
		super(NlaccountoiallocationContainer.class, "nlaccountoiallocation_t");
	}
}
