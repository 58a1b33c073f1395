package com.dravodor.costing.base.domain.costinghierarchy;

import com.dravodor.costing.base.costinghierarchy.HierarchyTypeEnum;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.serverbase.persistency.IPersistentObject;

/**
 * A hierarchy of groups of a costing company (table costinghierarchy_t). One hierarchy of a type
 * may be the company's default one.
 */
public class CostingHierarchy implements IPersistentObject {

	private final String mObjectid;

	private final CostingCompany mCompany;

	private final boolean mIsDefault;

	CostingHierarchy(String objectid, CostingCompany company, boolean isDefault) {
		mObjectid = objectid;
		mCompany = company;
		mIsDefault = isDefault;
	}

	/**
	 * @return the company's hierarchies of the type
	 */
	public static CostingHierarchy[] getCostingHierarchies(HierarchyTypeEnum type, CostingCompany company) {
		return CostingHierarchyPersistencyManager.getCostingHierarchies(company, type, null);
	}

	public String getObjectid() {
		return mObjectid;
	}

	public CostingCompany getCompany() {
		return mCompany;
	}

	public boolean getIsDefault() {
		return mIsDefault;
	}

	/**
	 * @return the stored groups of the hierarchy
	 */
	public CostingGroup[] getChildCostingGroups() {
		return CostingGroupPersistencyManager.getCostingGroups(this, null);
	}
}
