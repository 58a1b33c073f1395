/*
 * Binds FinancialperiodContainer to financialperiod_t; every operation is inherited from JdbcDao.
 */
package com.dravodor.accounting.persistency.financialyear;

import com.dravodor.base.persistency.JdbcDao;

public class FinancialperiodDao extends JdbcDao<FinancialperiodContainer> implements IFinancialperiodDao {

	public FinancialperiodDao() {
		super(FinancialperiodContainer.class, "financialperiod_t");
	}
}
