package com.dravodor.personnel.domain.employee;

/**
 * One filter of an employee list (IDL struct): the employees of a company within a range of
 * personnel numbers.
 */
public final class EmployeeFilterStruct {

	public String oidPCompany;

	public int personnelNumberFrom;

	public int personnelNumberTo;

	public EmployeeFilterStruct() {
	}

	public EmployeeFilterStruct(String oidPCompany, int personnelNumberFrom, int personnelNumberTo) {
		this.oidPCompany = oidPCompany;
		this.personnelNumberFrom = personnelNumberFrom;
		this.personnelNumberTo = personnelNumberTo;
	}
}
