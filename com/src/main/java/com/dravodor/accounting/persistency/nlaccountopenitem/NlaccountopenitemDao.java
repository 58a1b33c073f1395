/*
 * Binds NlaccountopenitemContainer to nlaccountopenitem_t; every operation is inherited from
 * JdbcDao.
 */
package com.dravodor.accounting.persistency.nlaccountopenitem;

import com.dravodor.base.persistency.JdbcDao;

public class NlaccountopenitemDao extends JdbcDao<NlaccountopenitemContainer> implements INlaccountopenitemDao {

	public NlaccountopenitemDao() {
		super(NlaccountopenitemContainer.class, "nlaccountopenitem_t");
	}
}
