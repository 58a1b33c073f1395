package com.dravodor.accounting.domain.nominalledger;

/**
 * A nominal ledger (chart of accounts): the accounts that companies using it share.
 */
public class NominalLedger {

	private final String mObjectid;

	public NominalLedger(String objectid) {
		mObjectid = objectid;
	}

	public String getObjectid() {
		return mObjectid;
	}
}
