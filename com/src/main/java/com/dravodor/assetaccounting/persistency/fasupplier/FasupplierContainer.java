package com.dravodor.assetaccounting.persistency.fasupplier;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of fasupplier_t: an additional supplier of a fixed asset.
 */
public class FasupplierContainer extends PersistencyContainer {

	public String oidfixedasset;

	public int position;

	public String oidpersonalaccount;
}
