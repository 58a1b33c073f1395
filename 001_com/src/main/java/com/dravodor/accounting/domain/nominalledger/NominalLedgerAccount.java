package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.persistency.nomledgeritem.NomledgeritemContainer;
import com.dravodor.serverbase.domain.language.Language;

/**
 * An account of the nominal ledger (chart of accounts), shared by the companies.
 */
public class NominalLedgerAccount {

	private final NomledgeritemContainer mContainer;

	NominalLedgerAccount(NomledgeritemContainer container) {
		mContainer = container;
	}

	public String getObjectid() {
		return mContainer.getObjectid();
	}

	public String getCode() {
		return mContainer.code;
	}

	/**
	 * @return the description; one text serves every language
	 */
	public String getDescription(Language language) {
		return mContainer.description;
	}
}
