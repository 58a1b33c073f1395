/*
 * Binds costingcompany_t to CostingcompanyContainer through the generic JDBC DAO, given that table
 * name.
 */
package com.dravodor.costing.persistency.costingcompany;

import com.dravodor.base.persistency.JdbcDao;

public class CostingcompanyDao extends JdbcDao<CostingcompanyContainer> implements ICostingcompanyDao {

	public CostingcompanyDao() {
		super(CostingcompanyContainer.class, "costingcompany_t");
	}
}
