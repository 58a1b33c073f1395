/*
 * JDBC DAO over master_t, inheriting all access from JdbcDao.
 */
package com.dravodor.personnel.persistency.employee.master;

import com.dravodor.base.persistency.JdbcDao;

public class MasterDao extends JdbcDao<MasterContainer> implements IMasterDao {

	public MasterDao() {
		super(MasterContainer.class, "master_t");
	}
}
