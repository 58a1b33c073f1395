package com.dravodor.assetaccounting.fafinancialyear;

import com.dravodor.serverbase.query.ObjectStruct;

/**
 * IDL struct: the short form of a financial year of the asset accounting.
 */
public final class FAFinancialYearShortStruct {

	public ObjectStruct oidTs;

	public FAFinancialYearShortStruct(ObjectStruct oidTs) {
		this.oidTs = oidTs;
	}
}
