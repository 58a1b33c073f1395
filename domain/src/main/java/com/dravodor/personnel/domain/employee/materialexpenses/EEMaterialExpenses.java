package com.dravodor.personnel.domain.employee.materialexpenses;

import com.dravodor.personnel.domain.employee.Employee;

/**
 * The material expenses (company car or bike) of an employee.
 */
public class EEMaterialExpenses {

	private final Employee mEmployee;

	public EEMaterialExpenses(Employee employee) {
		mEmployee = employee;
	}

	public Employee getEmployee() {
		return mEmployee;
	}
}
