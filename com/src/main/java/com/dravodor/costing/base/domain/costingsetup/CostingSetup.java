package com.dravodor.costing.base.domain.costingsetup;

import com.dravodor.costing.base.costingsetup.UnitGroupOrderEnum;
import com.dravodor.costing.base.costingsetup.UnitOrderEnum;

/**
 * The settings of a costing company: where new groups and cost units are placed.
 */
public class CostingSetup {

	private final UnitGroupOrderEnum mUnitGroupOrderEnum;

	private final UnitOrderEnum mUnitOrderEnum;

	public CostingSetup(UnitGroupOrderEnum unitGroupOrderEnum, UnitOrderEnum unitOrderEnum) {
		mUnitGroupOrderEnum = unitGroupOrderEnum;
		mUnitOrderEnum = unitOrderEnum;
	}

	public UnitGroupOrderEnum getUnitGroupOrderEnum() {
		return mUnitGroupOrderEnum;
	}

	public UnitOrderEnum getUnitOrderEnum() {
		return mUnitOrderEnum;
	}
}
