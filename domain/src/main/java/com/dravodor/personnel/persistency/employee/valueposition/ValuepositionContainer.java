/*
 * Maps valueposition_t: an employee's decimal result for a value type, with a buffered result and
 * a parent link. Each row is bounded by effective and valid from and until dates.
 */
package com.dravodor.personnel.persistency.employee.valueposition;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of valueposition_t.
 */
public class ValuepositionContainer extends PersistencyContainer {

	public String oidemployee;

	public String oidvaluetype;

	public String oidparent;

	public BigDecimal result;

	public BigDecimal bufferresult;

	public Date effectivefrom;

	public Date effectiveuntil;

	public Date validfrom;

	public Date validuntil;
}
