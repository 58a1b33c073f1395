package com.dravodor.assetaccounting.persistency.accountgroup;

import com.dravodor.base.persistency.JdbcDao;

/**
 * Defines only a constructor, which passes the container class and "accountgroup_t" to JdbcDao.
 */
public class AccountgroupDao extends JdbcDao<AccountgroupContainer> implements IAccountgroupDao {

	public AccountgroupDao() {
		super(AccountgroupContainer.class, "accountgroup_t");
	}
}
