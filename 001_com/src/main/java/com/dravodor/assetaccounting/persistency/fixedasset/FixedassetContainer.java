package com.dravodor.assetaccounting.persistency.fixedasset;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of fixedasset_t: a fixed asset.
 */
public class FixedassetContainer extends PersistencyContainer {

	public String code, oidcompany;

	public int type;

	public Date acquisitiondate;
}
