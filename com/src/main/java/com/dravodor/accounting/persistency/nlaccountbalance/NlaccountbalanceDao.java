/*
 * Binds NlaccountbalanceContainer to nlaccountbalance_t; it adds no methods, so all operations
 * come from JdbcDao.
 */
package com.dravodor.accounting.persistency.nlaccountbalance;

import com.dravodor.base.persistency.JdbcDao;

public class NlaccountbalanceDao extends JdbcDao<NlaccountbalanceContainer> implements INlaccountbalanceDao {

	public NlaccountbalanceDao() {
		super(NlaccountbalanceContainer.class, "nlaccountbalance_t");
	}
}
