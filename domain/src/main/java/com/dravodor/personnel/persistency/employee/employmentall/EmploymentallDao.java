/*
 * JDBC DAO over the view employmentall_v, inheriting all access from JdbcDao.
 */
package com.dravodor.personnel.persistency.employee.employmentall;

import com.dravodor.base.persistency.JdbcDao;

public class EmploymentallDao extends JdbcDao<EmploymentallContainer> implements IEmploymentallDao {

	public EmploymentallDao() {
		super(EmploymentallContainer.class, "employmentall_v");
	}
}
