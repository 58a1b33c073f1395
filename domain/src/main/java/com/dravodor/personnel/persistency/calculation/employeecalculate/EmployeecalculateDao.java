/*
 * JDBC DAO that binds EmployeecalculateContainer to employee_t; all its data access comes from
 * JdbcDao.
 */
package com.dravodor.personnel.persistency.calculation.employeecalculate;

import com.dravodor.base.persistency.JdbcDao;

public class EmployeecalculateDao extends JdbcDao<EmployeecalculateContainer> implements IEmployeecalculateDao {

	public EmployeecalculateDao() {
		super(EmployeecalculateContainer.class, "employee_t");
	}
}
