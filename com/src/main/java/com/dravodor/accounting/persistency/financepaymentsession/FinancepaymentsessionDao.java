/*
 * Binds FinancepaymentsessionContainer to financepaymentsession_t; it adds no methods, so all
 * operations come from JdbcDao.
 */
package com.dravodor.accounting.persistency.financepaymentsession;

import com.dravodor.base.persistency.JdbcDao;

public class FinancepaymentsessionDao extends JdbcDao<FinancepaymentsessionContainer> implements IFinancepaymentsessionDao {

	public FinancepaymentsessionDao() {
		super(FinancepaymentsessionContainer.class, "financepaymentsession_t");
	}
}
