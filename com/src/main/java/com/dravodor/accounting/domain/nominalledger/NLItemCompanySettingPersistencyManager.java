/*
 * Loads the settings of nominal ledger accounts per company, either by objectid or by the pair of
 * account and company, and wraps each found row in an NLAccountCompanySetting. Both methods look
 * up the DAO bean by name on every call. They turn any failure into an application exception
 * through ExceptionMapper instead of passing it on.
 */
package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.persistency.nlaccountcompanysetting.INlaccountcompanysettingDao;
import com.dravodor.accounting.persistency.nlaccountcompanysetting.NlaccountcompanysettingContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Loads the company settings of nominal ledger accounts (nlaccountcompanysetting_t).
 */
public class NLItemCompanySettingPersistencyManager {

	/**
	 * @return the company setting, or null when there is none with this objectid
	 */
	public static NLAccountCompanySetting getNLAccountCompanySetting(String objectid) {
		try {
			NlaccountcompanysettingContainer container = UtilitiesManager
					.getBean("nlaccountcompanysettingDao", INlaccountcompanysettingDao.class).getRowByObjectID(objectid);
			// A missing row gives null rather than an exception, so callers must check the result.
			return container == null ? null : new NLAccountCompanySetting(container);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	static NLAccountCompanySetting getNLAccountCompanySetting(NominalLedgerAccount account, AccountingCompany company) {
		try {
			// Matches the account's oidnomledgeritem and the company's oidcompany, with no
			// ordering (null).
			NlaccountcompanysettingContainer[] rows = UtilitiesManager.getBean("nlaccountcompanysettingDao", INlaccountcompanysettingDao.class)
					.getRows(null, Restrictions.and(Restrictions.eq("oidnomledgeritem", account.getObjectid()),
							Restrictions.eq("oidcompany", company.getObjectid())));
			// When several rows match, the first one the DAO returns is used. With no ordering,
			// which row that is depends on the DAO.
			return rows.length == 0 ? null : new NLAccountCompanySetting(rows[0]);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
