package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.persistency.nomledgeritem.INomledgeritemDao;
import com.dravodor.accounting.persistency.nomledgeritem.NomledgeritemContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.LazyReference;

/**
 * Loads nominal ledger accounts (nomledgeritem_t).
 */
public class NominalLedgerItemPersistencyManager {

	/**
	 * @return the account, or null when there is none with this objectid
	 */
	public static NominalLedgerAccount getNominalLedgerAccount(String objectid) {
		try {
			NomledgeritemContainer container = UtilitiesManager.getBean("nomledgeritemDao", INomledgeritemDao.class)
					.getRowByObjectID(objectid);
			return container == null ? null : new NominalLedgerAccount(container);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * @return a new reference of an entity to an account, loaded through this manager on first use
	 */
	public static LazyReference<NominalLedgerAccount> newAccountReference() {
		return new LazyReference<NominalLedgerAccount>(NominalLedgerItemPersistencyManager::getNominalLedgerAccount,
				NominalLedgerAccount::getObjectid);
	}
}
