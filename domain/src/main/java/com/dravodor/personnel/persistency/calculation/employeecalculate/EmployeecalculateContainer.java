/*
 * Maps the calculation flag and the deselection columns of employee_t; EmployeeContainer maps
 * other columns of the same table.
 */
package com.dravodor.personnel.persistency.calculation.employeecalculate;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of employee_t.
 */
public class EmployeecalculateContainer extends PersistencyContainer {

	public boolean calculatenecessary;

	public String deselectby;

	public Date deselecton;
}
