/*
 * Binds BankaccountContainer to bankaccount_t; all operations come from JdbcDao.
 */
package com.dravodor.accounting.persistency.bankaccount;

import com.dravodor.base.persistency.JdbcDao;

public class BankaccountDao extends JdbcDao<BankaccountContainer> implements IBankaccountDao {

	public BankaccountDao() {
		super(BankaccountContainer.class, "bankaccount_t");
	}
}
