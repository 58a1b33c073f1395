/*
 * Binds costtypebase_t to CosttypebaseContainer through the generic JDBC DAO.
 */
package com.dravodor.costing.persistency.costtypebase;

import com.dravodor.base.persistency.JdbcDao;

public class CosttypebaseDao extends JdbcDao<CosttypebaseContainer> implements ICosttypebaseDao {

	public CosttypebaseDao() {
		super(CosttypebaseContainer.class, "costtypebase_t");
	}
}
