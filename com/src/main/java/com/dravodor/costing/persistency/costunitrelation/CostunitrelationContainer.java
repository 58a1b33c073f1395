/*
 * Data holder for one relation row: oidgroup, oidcostunit and an int position.
 */
package com.dravodor.costing.persistency.costunitrelation;

import com.dravodor.base.persistency.PersistencyContainer;

public class CostunitrelationContainer extends PersistencyContainer {

	public String oidgroup;

	public String oidcostunit;

	public int position;
}
