package com.dravodor.costing.persistency.costingdescription;

import com.dravodor.base.persistency.PersistencyContainer;

public class CostingdescriptionContainer extends PersistencyContainer {

	public String oidowner;

	public String oidlanguage;

	public String text;
}
