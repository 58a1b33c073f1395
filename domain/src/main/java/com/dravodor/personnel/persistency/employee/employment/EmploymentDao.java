/*
 * JDBC DAO over employment_t, inheriting all access from JdbcDao.
 */
package com.dravodor.personnel.persistency.employee.employment;

import com.dravodor.base.persistency.JdbcDao;

public class EmploymentDao extends JdbcDao<EmploymentContainer> implements IEmploymentDao {

	public EmploymentDao() {
		super(EmploymentContainer.class, "employment_t");
	}
}
