/*
 * Maps employment_t. For each employee it holds the plant, employee circle and group, employment
 * group, cost center and unit, department, org unit and two persons in charge, each row bounded by
 * effective and valid dates.
 */
package com.dravodor.personnel.persistency.employee.employment;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of employment_t.
 */
public class EmploymentContainer extends PersistencyContainer {

	public String oidemployee;

	public String oidplant;

	public String oidemployeecircle;

	public String oidemployeegroup;

	public String oidemploymentgroup;

	public String oidcostcenter;

	public String oidcostunit;

	public String oiddepartment;

	public String oidorgunit;

	public String oidpersonincharge1;

	public String oidpersonincharge2;

	public Date effectivefrom;

	public Date effectiveuntil;

	public Date validfrom;

	public Date validuntil;
}
