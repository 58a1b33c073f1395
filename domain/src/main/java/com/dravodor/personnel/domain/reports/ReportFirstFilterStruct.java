/*
 * Eleven public, unchecked String fields, one object id per organisational assignment. The
 * no-argument constructor leaves every field null; the full constructor copies its arguments in
 * field order.
 */
package com.dravodor.personnel.domain.reports;

/**
 * The first filter of a personnel report: the organisational assignments an employment must have;
 * an empty field does not filter (IDL struct).
 */
public final class ReportFirstFilterStruct {

	public String oidPCompany;

	public String oidPlant;

	public String oidEmployeeCircle;

	public String oidEmployeeGroup;

	public String oidEmployeeFunction;

	public String oidCostCenter;

	public String oidCostUnit;

	public String oidDepartment;

	public String oidOrgUnit;

	public String oidPersonInCharge1;

	public String oidPersonInCharge2;

	/**
	 * Leaves all eleven oids null, so callers set only the fields they want to filter on.
	 */
	public ReportFirstFilterStruct() {
	}

	/**
	 * Arguments are assigned by position in the same order as the fields. Because all of them are
	 * Strings, passing two of them in swapped order still compiles.
	 */
	public ReportFirstFilterStruct(String oidPCompany, String oidPlant, String oidEmployeeCircle,
			String oidEmployeeGroup, String oidEmployeeFunction, String oidCostCenter, String oidCostUnit,
			String oidDepartment, String oidOrgUnit, String oidPersonInCharge1, String oidPersonInCharge2) {
		this.oidPCompany = oidPCompany;
		this.oidPlant = oidPlant;
		this.oidEmployeeCircle = oidEmployeeCircle;
		this.oidEmployeeGroup = oidEmployeeGroup;
		this.oidEmployeeFunction = oidEmployeeFunction;
		this.oidCostCenter = oidCostCenter;
		this.oidCostUnit = oidCostUnit;
		this.oidDepartment = oidDepartment;
		this.oidOrgUnit = oidOrgUnit;
		this.oidPersonInCharge1 = oidPersonInCharge1;
		this.oidPersonInCharge2 = oidPersonInCharge2;
	}
}
