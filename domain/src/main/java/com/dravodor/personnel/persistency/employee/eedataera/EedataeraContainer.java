/*
 * Maps eedataera_t: an employee's choice of payment, with start and end dates for both an
 * effective and a valid period.
 */
package com.dravodor.personnel.persistency.employee.eedataera;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of eedataera_t.
 */
public class EedataeraContainer extends PersistencyContainer {

	public String oidemployee;

	public String choiceofpayment;

	public Date effectivefrom;

	public Date effectiveuntil;

	public Date validfrom;

	public Date validuntil;
}
