package com.dravodor.assetaccounting.persistency.deprareacalcmethod;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of deprareacalcmethod_t: a calculation method assigned to a depreciation area.
 */
public class DeprareacalcmethodContainer extends PersistencyContainer {

	public String oiddeprarea, oidcalcmethod;
}
