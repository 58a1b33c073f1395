package com.dravodor.personnel.domain.employee.master;

import com.dravodor.personnel.domain.employee.Employee;

/**
 * A time portion of an employee's master data.
 */
public class Master {

	private final Employee mEmployee;

	public Master(Employee employee) {
		mEmployee = employee;
	}

	public Employee getEmployee() {
		return mEmployee;
	}
}
