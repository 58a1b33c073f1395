package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.persistency.nomledgeritem.INomledgeritemDao;
import com.dravodor.accounting.persistency.nomledgeritem.NomledgeritemContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.ExceptionMapper;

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

	/**
	 * @return the account of the nominal ledger with the code, or null for none
	 */
	public static NominalLedgerAccount getNominalLedgerAccountByCode(NominalLedger ledger, String code) {
		try {
			NomledgeritemContainer[] rows = UtilitiesManager.getBean("nomledgeritemDao", INomledgeritemDao.class).getRows(null,
					Restrictions.and(Restrictions.eq("oidchartofaccounts", ledger.getObjectid()), Restrictions.eq("code", code)));
			return rows.length == 0 ? null : new NominalLedgerAccount(rows[0]);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * @return the settings of this account in the company, or null when the company has none
	 */
	public NLAccountCompanySetting getNLAccountCompanySetting(AccountingCompany company) {
		return NLItemCompanySettingPersistencyManager.getNLAccountCompanySetting(this, company);
	}
}
