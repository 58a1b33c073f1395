package com.dravodor.assetaccounting.persistency.falocation;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of falocation_t: a location of fixed assets.
 */
public class FalocationContainer extends PersistencyContainer {

	public String code, oidcompany;
}
