/*
 * Binds CostunitContainer to table costunit_t by passing both to the JdbcDao constructor.
 */
package com.dravodor.costing.persistency.costunit;

import com.dravodor.base.persistency.JdbcDao;

public class CostunitDao extends JdbcDao<CostunitContainer> implements ICostunitDao {

	public CostunitDao() {
		super(CostunitContainer.class, "costunit_t");
	}
}
