package com.dravodor.assetaccounting.domain.calculationmethod;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A calculation method of depreciations, special depreciations or interests.
 */
public class CalcMethod extends PersistentObject {

	private String mCode;

	public String getCode() {
		return mCode;
	}

	public void setCode(String value) {
		mCode = value;
	}

	/**
	 * @return every calculation method, ordered by code
	 */
	public static CalcMethod[] getCalcMethods() {
		return CalcMethodPersistencyManager.getCalcMethods();
	}

	@Override
	public void persist() {
		CalcMethodPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		CalcMethodPersistencyManager.delete(this);
	}
}
