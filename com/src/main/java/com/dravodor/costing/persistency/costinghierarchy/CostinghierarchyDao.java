/*
 * Binds costinghierarchy_t to CostinghierarchyContainer through the generic JDBC DAO, given that
 * table name.
 */
package com.dravodor.costing.persistency.costinghierarchy;

import com.dravodor.base.persistency.JdbcDao;

public class CostinghierarchyDao extends JdbcDao<CostinghierarchyContainer> implements ICostinghierarchyDao {

	public CostinghierarchyDao() {
		super(CostinghierarchyContainer.class, "costinghierarchy_t");
	}
}
