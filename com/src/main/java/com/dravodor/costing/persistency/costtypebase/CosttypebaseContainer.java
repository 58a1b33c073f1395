/*
 * A row of costtypebase_t; CostTypeBase matches a NULL subcode when asked for an empty sub code.
 */
package com.dravodor.costing.persistency.costtypebase;

import com.dravodor.base.persistency.PersistencyContainer;

public class CosttypebaseContainer extends PersistencyContainer {

	public String oidcompany;

	public String code;

	public String subcode;
}
