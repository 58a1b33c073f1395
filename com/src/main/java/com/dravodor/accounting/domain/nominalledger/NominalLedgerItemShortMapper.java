/*
 * Builds the short IDL form of an account: its objectid in an ObjectStruct, with null and 0 for
 * the other two fields, and its code passed through StringMapper.
 */
package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.nominalledger.NLItemShortStruct;
import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Maps nominal ledger accounts to their short IDL form.
 */
public class NominalLedgerItemShortMapper {

	public static NLItemShortStruct toIdl(NominalLedgerAccount account) {
		return new NLItemShortStruct(new ObjectStruct(account.getObjectid(), null, 0), StringMapper.toString(account.getCode()));
	}
}
