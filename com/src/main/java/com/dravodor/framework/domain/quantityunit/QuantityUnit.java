/*
 * A persistent unit of quantity with a code. persist() and unpersist() pass the object to
 * QuantityUnitPersistencyManager.
 */
package com.dravodor.framework.domain.quantityunit;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A unit of quantities.
 */
public class QuantityUnit extends PersistentObject {

	private String mCode;

	public String getCode() {
		return mCode;
	}

	public void setCode(String value) {
		mCode = value;
	}

	/**
	 * Saving goes through the manager, which copies the code into a row container.
	 */
	@Override
	public void persist() {
		QuantityUnitPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		QuantityUnitPersistencyManager.delete(this);
	}
}
