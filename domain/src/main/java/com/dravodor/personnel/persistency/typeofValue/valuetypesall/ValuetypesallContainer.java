/*
 * Row type of valuetypesall_v for ValuetypesallDao: a value type oid and its validuntil date as
 * public fields.
 */
package com.dravodor.personnel.persistency.typeofValue.valuetypesall;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of valuetypesall_v.
 */
public class ValuetypesallContainer extends PersistencyContainer {

	public Date validuntil;

	public String oidvaluetype;
}
