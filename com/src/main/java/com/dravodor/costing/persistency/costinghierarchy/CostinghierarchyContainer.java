/*
 * A row of costinghierarchy_t: a company's hierarchy, with its code, type and default flag.
 */
package com.dravodor.costing.persistency.costinghierarchy;

import com.dravodor.base.persistency.PersistencyContainer;

public class CostinghierarchyContainer extends PersistencyContainer {

	public String oidcompany;

	public String code;

	public int hierarchytype;

	public boolean isdefault;
}
