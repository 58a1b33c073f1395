/*
 * Maps employeereport_v. It has the same names, dates, valuation and access columns as
 * EmployeeallContainer, except that it lacks oidexceptionofval and adds masterdatachecked.
 */
package com.dravodor.personnel.persistency.employee.employeereport;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of employeereport_v.
 */
public class EmployeereportContainer extends PersistencyContainer {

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

	public boolean specialaccess;

	public int specialaccesslevel;

	public Date dateofentry;

	public Date dateofwithdrawal;

	public Date lastcheck;

	public String masterdatachecked;
}
