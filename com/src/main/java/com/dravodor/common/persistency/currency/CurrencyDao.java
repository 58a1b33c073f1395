/*
 * JDBC data access for currency_t, which JdbcDao maps into CurrencyContainer objects.
 */
package com.dravodor.common.persistency.currency;

import com.dravodor.base.persistency.JdbcDao;

public class CurrencyDao extends JdbcDao<CurrencyContainer> implements ICurrencyDao {

	public CurrencyDao() {
		super(CurrencyContainer.class, "currency_t");
	}
}
