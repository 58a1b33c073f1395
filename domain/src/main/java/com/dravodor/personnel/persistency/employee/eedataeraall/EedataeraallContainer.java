/*
 * Maps eedataeraall_v, exposing only the employee oid of each row.
 */
package com.dravodor.personnel.persistency.employee.eedataeraall;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of eedataeraall_v.
 */
public class EedataeraallContainer extends PersistencyContainer {

	public String oidemployee;
}
