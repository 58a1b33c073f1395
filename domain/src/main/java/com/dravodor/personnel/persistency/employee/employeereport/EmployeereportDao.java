/*
 * JDBC DAO over the view employeereport_v, inheriting all access from JdbcDao.
 */
package com.dravodor.personnel.persistency.employee.employeereport;

import com.dravodor.base.persistency.JdbcDao;

public class EmployeereportDao extends JdbcDao<EmployeereportContainer> implements IEmployeereportDao {

	public EmployeereportDao() {
		super(EmployeereportContainer.class, "employeereport_v");
	}
}
