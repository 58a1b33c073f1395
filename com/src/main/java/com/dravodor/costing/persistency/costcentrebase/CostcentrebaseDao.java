/*
 * Binds costcentrebase_t to CostcentrebaseContainer through the generic JDBC DAO, given that table
 * name.
 */
package com.dravodor.costing.persistency.costcentrebase;

import com.dravodor.base.persistency.JdbcDao;

public class CostcentrebaseDao extends JdbcDao<CostcentrebaseContainer> implements ICostcentrebaseDao {

	public CostcentrebaseDao() {
		super(CostcentrebaseContainer.class, "costcentrebase_t");
	}
}
