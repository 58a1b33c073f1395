/*
 * A row of costinggroup_t: a group's company and hierarchy by objectid, its code, hierarchy type,
 * position in its group, and two flags.
 */
package com.dravodor.costing.persistency.costinggroup;

import com.dravodor.base.persistency.PersistencyContainer;

public class CostinggroupContainer extends PersistencyContainer {

	public String oidcompany;

	public String oidhierarchy;

	public String code;

	public int hierarchytype;

	public int positioningroup;

	public boolean modifiedbytransfer;

	public boolean addedattheendorbycode;
}
