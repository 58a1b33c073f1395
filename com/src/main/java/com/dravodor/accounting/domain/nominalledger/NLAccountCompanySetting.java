package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.persistency.nlaccountcompanysetting.NlaccountcompanysettingContainer;
import com.dravodor.serverbase.persistency.IPersistentObject;

/**
 * The settings of a nominal ledger account in one company.
 */
public class NLAccountCompanySetting implements IPersistentObject {

	private final NlaccountcompanysettingContainer mContainer;

	NLAccountCompanySetting(NlaccountcompanysettingContainer container) {
		mContainer = container;
	}

	public String getObjectid() {
		return mContainer.getObjectid();
	}

	public String getShortName() {
		return mContainer.shortname;
	}

	public NominalLedgerAccount getNominalLedgerItem() {
		return NominalLedgerItemPersistencyManager.getNominalLedgerAccount(mContainer.oidnomledgeritem);
	}

	/**
	 * @return the nominal ledger account of this setting (as {@link #getNominalLedgerItem()})
	 */
	public NominalLedgerAccount getNominalLedgerAccount() {
		return getNominalLedgerItem();
	}
}
