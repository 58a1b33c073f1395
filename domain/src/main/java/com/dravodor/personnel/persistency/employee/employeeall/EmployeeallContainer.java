/*
 * Maps employeeall_v. It joins an employee's company, personnel number, name fields, sex, and
 * entry and withdrawal dates with the valuation, access and check columns that EmployeeContainer
 * also has.
 */
package com.dravodor.personnel.persistency.employee.employeeall;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of employeeall_v.
 */
public class EmployeeallContainer extends PersistencyContainer {

	public String oidpcompany;

	public int personnelnumber;

	public String title;

	public String surname;

	public String nameprefix;

	public String firstname;

	public String sex;

	public Date journalizeduntil;

	public boolean invaluation;

	public String stateofvaluation;

	public Date valeffectivefrom;

	public Date valvalidfrom;

	public String stateofvalmessage;

	public String oidexceptionofval;

	public boolean specialaccess;

	public Date dateofentry;

	public Date dateofwithdrawal;

	public int specialaccesslevel;

	public Date lastcheck;
}
