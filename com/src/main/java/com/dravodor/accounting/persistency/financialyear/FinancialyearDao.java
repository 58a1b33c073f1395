/*
 * Binds FinancialyearContainer to financialyear_t; every operation is inherited from JdbcDao.
 */
package com.dravodor.accounting.persistency.financialyear;

import com.dravodor.base.persistency.JdbcDao;

public class FinancialyearDao extends JdbcDao<FinancialyearContainer> implements IFinancialyearDao {

	public FinancialyearDao() {
		super(FinancialyearContainer.class, "financialyear_t");
	}
}
