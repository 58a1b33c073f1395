package com.dravodor.assetaccounting.persistency.transfatransact;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of transfatransact_t: a transaction transferred from the accounting, linked to the fixed asset transaction it created.
 */
public class TransfatransactContainer extends PersistencyContainer {

	public String oidfatransaction;
}
