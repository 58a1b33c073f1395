package com.dravodor.personnel.persistency.employee.valueposition;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of valueposition_t.
 */
public class ValuepositionContainer extends PersistencyContainer {

	public String oidemployee;

	public String oidvaluetype;

	public Date effectiveuntil;

	public Date validuntil;
}
