package com.dravodor.personnel.domain.employee.dataera;

import com.dravodor.personnel.domain.employee.Employee;

/**
 * The ERA (pay framework agreement) data of an employee for a period.
 */
public class EEDataERA {

	private final Employee mEmployee;

	public EEDataERA(Employee employee) {
		mEmployee = employee;
	}

	public Employee getEmployee() {
		return mEmployee;
	}
}
