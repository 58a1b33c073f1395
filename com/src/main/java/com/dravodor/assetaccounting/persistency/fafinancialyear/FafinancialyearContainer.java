package com.dravodor.assetaccounting.persistency.fafinancialyear;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A row of fafinancialyear_t: a financial year of the asset accounting.
 */
public class FafinancialyearContainer extends PersistencyContainer {

	public String code, oidcompany;

	public Date validfrom, validuntil;
}
