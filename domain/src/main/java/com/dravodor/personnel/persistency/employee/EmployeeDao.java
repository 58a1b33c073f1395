/*
 * JDBC DAO over employee_t. It rethrows row-count failures through ExceptionMapper, so callers of
 * the count and of exists need not handle checked exceptions.
 */
package com.dravodor.personnel.persistency.employee;

import com.dravodor.base.persistency.JdbcDao;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.serverbase.mapper.ExceptionMapper;

public class EmployeeDao extends JdbcDao<EmployeeContainer> implements IEmployeeDao {

	public EmployeeDao() {
		super(EmployeeContainer.class, "employee_t");
	}

	@Override
	public long getRowCount(Criterion filter) {
		try {
			return super.getRowCount(filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	@Override
	public boolean exists(Criterion filter) {
		// Existence is decided by counting every matching row, so the cost grows with the size of
		// the match. A failure arrives already converted by getRowCount.
		return getRowCount(filter) > 0;
	}
}
