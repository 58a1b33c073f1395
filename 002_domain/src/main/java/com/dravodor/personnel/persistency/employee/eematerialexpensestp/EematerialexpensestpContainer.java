package com.dravodor.personnel.persistency.employee.eematerialexpensestp;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of eematerialexpensestp_t.
 */
public class EematerialexpensestpContainer extends PersistencyContainer {

	public String oideematerialexpenses;

	public String typeofcalculation;

	public Date effectivefrom;

	public Date effectiveuntil;

	public Date validfrom;

	public Date validuntil;
}
