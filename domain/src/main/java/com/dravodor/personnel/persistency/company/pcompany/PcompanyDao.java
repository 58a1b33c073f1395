/*
 * JDBC DAO over pcompany_t, inheriting all its access from JdbcDao.
 */
package com.dravodor.personnel.persistency.company.pcompany;

import com.dravodor.base.persistency.JdbcDao;

public class PcompanyDao extends JdbcDao<PcompanyContainer> implements IPcompanyDao {

	public PcompanyDao() {
		super(PcompanyContainer.class, "pcompany_t");
	}
}
