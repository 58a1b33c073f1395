/*
 * Maps the valuation, journal, check and access columns of employee_t. EmployeecalculateContainer
 * maps other columns of the same table, so the two containers give different column views of one
 * row.
 */
package com.dravodor.personnel.persistency.employee;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of employee_t.
 */
public class EmployeeContainer extends PersistencyContainer {

	public String oidpcompany;

	public int personnelnumber;

	public Date journalizeduntil;

	public boolean invaluation;

	public boolean waitforvaluation;

	public String stateofvaluation;

	public Date valeffectivefrom;

	public Date valvalidfrom;

	public String stateofvalmessage;

	public String oidexceptionofval;

	public Date dateofban;

	public String masterdatachecked;

	public boolean specialaccess;

	public boolean retroactiveentry;

	public Date starteffectivefrom;

	public int specialaccesslevel;

	public String oidemplmemberofdbt;

	public int licencecounter;

	public Date lastcheck;
}
