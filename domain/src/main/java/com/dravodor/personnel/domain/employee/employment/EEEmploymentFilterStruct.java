package com.dravodor.personnel.domain.employee.employment;

/**
 * One filter of employments: of an employee and/or in a plant; an empty field does not filter
 * (IDL struct).
 */
public final class EEEmploymentFilterStruct {

	public String oidEmployee;

	public String oidPlant;

	public EEEmploymentFilterStruct() {
	}

	public EEEmploymentFilterStruct(String oidEmployee, String oidPlant) {
		this.oidEmployee = oidEmployee;
		this.oidPlant = oidPlant;
	}
}
