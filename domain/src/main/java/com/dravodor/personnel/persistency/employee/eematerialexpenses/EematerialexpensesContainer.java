/*
 * Maps eematerialexpenses_t, exposing only the employee oid of each row.
 */
package com.dravodor.personnel.persistency.employee.eematerialexpenses;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of eematerialexpenses_t.
 */
public class EematerialexpensesContainer extends PersistencyContainer {

	public String oidemployee;
}
