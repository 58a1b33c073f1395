package com.dravodor.personnel.persistency.employee;

import com.dravodor.base.persistency.IDao;
import com.dravodor.base.persistency.criterion.Criterion;

public interface IEmployeeDao extends IDao<EmployeeContainer> {
	/**
	 * As the generic DAO, without checked exceptions.
	 */
	long getRowCount(Criterion filter);

	boolean exists(Criterion filter);
}
