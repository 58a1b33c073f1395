/*
 * Maps employmentall_v, exposing only the employee oid of each row.
 */
package com.dravodor.personnel.persistency.employee.employmentall;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of employmentall_v.
 */
public class EmploymentallContainer extends PersistencyContainer {

	public String oidemployee;
}
