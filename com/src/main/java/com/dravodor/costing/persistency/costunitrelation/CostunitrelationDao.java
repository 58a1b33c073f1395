/*
 * Binds CostunitrelationContainer to table costunitrelation_t by passing both to the JdbcDao
 * constructor.
 */
package com.dravodor.costing.persistency.costunitrelation;

import com.dravodor.base.persistency.JdbcDao;

public class CostunitrelationDao extends JdbcDao<CostunitrelationContainer> implements ICostunitrelationDao {

	public CostunitrelationDao() {
		super(CostunitrelationContainer.class, "costunitrelation_t");
	}
}
