/*
 * Maps master_t: an employee's name fields, sex, entry and withdrawal dates and an additional oid.
 * Each row is bounded by effective and valid from and until dates.
 */
package com.dravodor.personnel.persistency.employee.master;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of master_t.
 */
public class MasterContainer extends PersistencyContainer {

	public String oidemployee;

	public String additionaloid;

	public String title;

	public String surname;

	public String nameprefix;

	public String firstname;

	public String sex;

	public Date dateofentry;

	public Date dateofwithdrawal;

	public Date effectivefrom;

	public Date effectiveuntil;

	public Date validfrom;

	public Date validuntil;
}
