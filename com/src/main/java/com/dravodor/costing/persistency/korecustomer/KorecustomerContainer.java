/*
 * Data holder for one korecustomer row with two string fields: oidcompany and code.
 */
package com.dravodor.costing.persistency.korecustomer;

import com.dravodor.base.persistency.PersistencyContainer;

public class KorecustomerContainer extends PersistencyContainer {

	public String oidcompany;

	public String code;
}
