package com.dravodor.assetaccounting.persistency.calcmethod;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of calcmethod_t: a calculation method (depreciation, special depreciation or interest).
 */
public class CalcmethodContainer extends PersistencyContainer {

	public String code;

	public int depreciationtype;
}
