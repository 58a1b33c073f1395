/*
 * Binds PersonalaccountopenitemContainer to personalaccountopenitem_t; it adds no methods, so all
 * operations come from JdbcDao.
 */
package com.dravodor.accounting.persistency.personalaccount;

import com.dravodor.base.persistency.JdbcDao;

public class PersonalaccountopenitemDao extends JdbcDao<PersonalaccountopenitemContainer> implements IPersonalaccountopenitemDao {

	public PersonalaccountopenitemDao() {
		super(PersonalaccountopenitemContainer.class, "personalaccountopenitem_t");
	}
}
