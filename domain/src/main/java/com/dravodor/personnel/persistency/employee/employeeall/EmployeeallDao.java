/*
 * JDBC DAO over the view employeeall_v, inheriting all access from JdbcDao.
 */
package com.dravodor.personnel.persistency.employee.employeeall;

import com.dravodor.base.persistency.JdbcDao;

public class EmployeeallDao extends JdbcDao<EmployeeallContainer> implements IEmployeeallDao {

	public EmployeeallDao() {
		super(EmployeeallContainer.class, "employeeall_v");
	}
}
