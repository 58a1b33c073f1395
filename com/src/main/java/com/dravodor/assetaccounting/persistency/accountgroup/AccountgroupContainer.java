package com.dravodor.assetaccounting.persistency.accountgroup;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of accountgroup_t: an account group of the asset accounting.
 */
public class AccountgroupContainer extends PersistencyContainer {

	public String code, oidcompany;

	public String oiddepreciationarea;

	public String oidaccspecialdepr;

	public String oidaccoffsetspecdepr;

	public String oidaccinterest;

	public String oidaccoffsetinterest;
}
