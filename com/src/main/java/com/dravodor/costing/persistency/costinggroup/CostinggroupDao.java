/*
 * Binds costinggroup_t to CostinggroupContainer through the generic JDBC DAO.
 */
package com.dravodor.costing.persistency.costinggroup;

import com.dravodor.base.persistency.JdbcDao;

public class CostinggroupDao extends JdbcDao<CostinggroupContainer> implements ICostinggroupDao {

	public CostinggroupDao() {
		super(CostinggroupContainer.class, "costinggroup_t");
	}
}
