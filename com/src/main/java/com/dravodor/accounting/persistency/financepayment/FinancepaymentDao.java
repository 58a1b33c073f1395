/*
 * Binds FinancepaymentContainer to financepayment_t; every operation is inherited from JdbcDao.
 */
package com.dravodor.accounting.persistency.financepayment;

import com.dravodor.base.persistency.JdbcDao;

public class FinancepaymentDao extends JdbcDao<FinancepaymentContainer> implements IFinancepaymentDao {

	public FinancepaymentDao() {
		super(FinancepaymentContainer.class, "financepayment_t");
	}
}
