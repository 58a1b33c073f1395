/*
 * Binds NomledgeritemContainer to nomledgeritem_t; every operation is inherited from JdbcDao.
 */
package com.dravodor.accounting.persistency.nomledgeritem;

import com.dravodor.base.persistency.JdbcDao;

public class NomledgeritemDao extends JdbcDao<NomledgeritemContainer> implements INomledgeritemDao {

	public NomledgeritemDao() {
		super(NomledgeritemContainer.class, "nomledgeritem_t");
	}
}
