/*
 * Maps eematerialexpensestpall_v rows, exposing only their oideematerialexpenses link.
 */
package com.dravodor.personnel.persistency.employee.eematerialexpensestpall;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of eematerialexpensestpall_v.
 */
public class EematerialexpensestpallContainer extends PersistencyContainer {

	public String oideematerialexpenses;
}
