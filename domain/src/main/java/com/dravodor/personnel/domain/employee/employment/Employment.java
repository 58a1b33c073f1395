/*
 * Holds one employment time portion as fixed references to its employee and two start dates.
 */
package com.dravodor.personnel.domain.employee.employment;

import java.util.Date;

import com.dravodor.personnel.domain.employee.Employee;

/**
 * A time portion of an employee's employment: the plant and organisational assignment.
 */
public class Employment {

	private final String mObjectid;

	private final Employee mEmployee;

	private final Date mEffectiveFrom;

	private final Date mValidFrom;

	/**
	 * Accepts nulls, but EmploymentComparator reads the employee's objectid and both dates, so a
	 * null there throws during sorting.
	 */
	public Employment(String objectid, Employee employee, Date effectiveFrom, Date validFrom) {
		mObjectid = objectid;
		mEmployee = employee;
		mEffectiveFrom = effectiveFrom;
		mValidFrom = validFrom;
	}

	public String getObjectid() {
		return mObjectid;
	}

	public Employee getEmployee() {
		return mEmployee;
	}

	public Date getEffectiveFrom() {
		return mEffectiveFrom;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}
}
