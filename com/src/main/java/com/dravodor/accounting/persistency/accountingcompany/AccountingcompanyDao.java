/*
 * Binds AccountingcompanyContainer to the table accountingcompany_t; it adds no methods, so every
 * operation is inherited from JdbcDao.
 */
package com.dravodor.accounting.persistency.accountingcompany;

import com.dravodor.base.persistency.JdbcDao;

public class AccountingcompanyDao extends JdbcDao<AccountingcompanyContainer> implements IAccountingcompanyDao {

	public AccountingcompanyDao() {
		super(AccountingcompanyContainer.class, "accountingcompany_t");
	}
}
