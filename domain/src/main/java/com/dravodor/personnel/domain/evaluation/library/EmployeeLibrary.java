package com.dravodor.personnel.domain.evaluation.library;

import com.dravodor.personnel.domain.employee.Employee;

/**
 * What a formula knows of the employee calculated.
 */
public class EmployeeLibrary {

	private final Employee mEmployee;

	private final boolean mTeilLZZVorhanden;

	public EmployeeLibrary(Employee employee, boolean teilLZZVorhanden) {
		mEmployee = employee;
		mTeilLZZVorhanden = teilLZZVorhanden;
	}

	/**
	 * @return true when the pay period of the month is partial (e.g. interrupted by sick pay)
	 */
	public boolean isTeilLZZVorhanden() {
		return mTeilLZZVorhanden;
	}

	/**
	 * @return the employee calculated
	 */
	public Employee marb() {
		return mEmployee;
	}
}
