/*
 * Public-field carrier for a currency's object reference and code; the no-argument constructor
 * leaves both null.
 */
package com.dravodor.framework.currency;

import com.dravodor.serverbase.query.ObjectStruct;

/**
 * IDL struct of a currency.
 */
public final class CurrencyStruct {

	public ObjectStruct oidTimestamp;

	public String code;

	public CurrencyStruct() {
	}

	public CurrencyStruct(ObjectStruct oidTimestamp, String code) {
		this.oidTimestamp = oidTimestamp;
		this.code = code;
	}
}
