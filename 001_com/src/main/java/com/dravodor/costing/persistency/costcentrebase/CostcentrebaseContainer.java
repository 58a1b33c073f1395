package com.dravodor.costing.persistency.costcentrebase;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of costcentrebase_t: a cost centre.
 */
public class CostcentrebaseContainer extends PersistencyContainer {

	public String code;
}
