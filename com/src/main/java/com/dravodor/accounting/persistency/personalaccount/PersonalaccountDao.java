/*
 * Binds PersonalaccountContainer to personalaccount_t; every operation is inherited from JdbcDao.
 */
package com.dravodor.accounting.persistency.personalaccount;

import com.dravodor.base.persistency.JdbcDao;

public class PersonalaccountDao extends JdbcDao<PersonalaccountContainer> implements IPersonalaccountDao {

	public PersonalaccountDao() {
		super(PersonalaccountContainer.class, "personalaccount_t");
	}
}
