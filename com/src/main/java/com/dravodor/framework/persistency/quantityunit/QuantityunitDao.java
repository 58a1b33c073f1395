/*
 * Implements IQuantityunitDao by passing QuantityunitContainer and table quantityunit_t to
 * JdbcDao.
 */
package com.dravodor.framework.persistency.quantityunit;

import com.dravodor.base.persistency.JdbcDao;

public class QuantityunitDao extends JdbcDao<QuantityunitContainer> implements IQuantityunitDao {

	public QuantityunitDao() {
		super(QuantityunitContainer.class, "quantityunit_t");
	}
}
