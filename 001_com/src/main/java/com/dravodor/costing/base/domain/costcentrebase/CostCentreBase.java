package com.dravodor.costing.base.domain.costcentrebase;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A cost centre of the costing.
 */
public class CostCentreBase extends PersistentObject {

	private String mCode;

	public String getCode() {
		return mCode;
	}

	public void setCode(String value) {
		mCode = value;
	}

	@Override
	public void persist() {
		CostCentreBasePersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		CostCentreBasePersistencyManager.delete(this);
	}
}
