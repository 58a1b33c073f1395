/*
 * Maps scalepaymentall_v, exposing only the employee oid of each row.
 */
package com.dravodor.personnel.persistency.employee.scalepaymentall;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of scalepaymentall_v.
 */
public class ScalepaymentallContainer extends PersistencyContainer {

	public String oidemployee;
}
