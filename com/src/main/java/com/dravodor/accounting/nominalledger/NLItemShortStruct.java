package com.dravodor.accounting.nominalledger;

import com.dravodor.serverbase.query.ObjectStruct;

/**
 * IDL struct: the short form of a nominal ledger account.
 */
public final class NLItemShortStruct {

	public ObjectStruct oidTs;

	public String code;

	public NLItemShortStruct(ObjectStruct oidTs, String code) {
		this.oidTs = oidTs;
		this.code = code;
	}
}
