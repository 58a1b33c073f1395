/*
 * JDBC DAO over companysettings_t with no behaviour beyond JdbcDao; callers reach it through
 * ICompanysettingsDao.
 */
package com.dravodor.personnel.persistency.company.companysettings;

import com.dravodor.base.persistency.JdbcDao;

public class CompanysettingsDao extends JdbcDao<CompanysettingsContainer> implements ICompanysettingsDao {

	public CompanysettingsDao() {
		super(CompanysettingsContainer.class, "companysettings_t");
	}
}
