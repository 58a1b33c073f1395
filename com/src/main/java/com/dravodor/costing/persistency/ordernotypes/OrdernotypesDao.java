/*
 * Binds OrdernotypesContainer to table ordernotypes_t by passing both to the JdbcDao constructor.
 */
package com.dravodor.costing.persistency.ordernotypes;

import com.dravodor.base.persistency.JdbcDao;

public class OrdernotypesDao extends JdbcDao<OrdernotypesContainer> implements IOrdernotypesDao {

	public OrdernotypesDao() {
		super(OrdernotypesContainer.class, "ordernotypes_t");
	}
}
