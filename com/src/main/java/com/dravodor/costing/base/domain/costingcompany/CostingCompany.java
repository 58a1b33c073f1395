/*
 * Holds one costing company as loaded by CostingCompanyPersistencyManager. Its objectid, code,
 * default-language oid and costing setup are fixed at construction, and the consolidation company
 * oid is set just after. The language and the consolidation company are kept as oids and looked up
 * again on every call.
 */
package com.dravodor.costing.base.domain.costingcompany;

import com.dravodor.costing.base.domain.costingsetup.CostingSetup;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.IPersistentObject;

/**
 * A company of the cost accounting (table costingcompany_t) with its setup.
 */
public class CostingCompany implements IPersistentObject {

	private final String mObjectid;

	private final String mCode;

	private final String mOidDefaultLanguage;

	private final CostingSetup mCostingSetup;

	private String mOidConsolidationCompany;

	/**
	 * Package-private, so in this code companies are only created by
	 * CostingCompanyPersistencyManager.fill.
	 */
	CostingCompany(String objectid, String code, String oidDefaultLanguage, CostingSetup costingSetup) {
		mObjectid = objectid;
		mCode = code;
		mOidDefaultLanguage = oidDefaultLanguage;
		mCostingSetup = costingSetup;
	}

	public String getObjectid() {
		return mObjectid;
	}

	public String getCode() {
		return mCode;
	}

	public Language getDefaultLanguage() {
		return LanguageManager.getInstance().getLanguage(mOidDefaultLanguage);
	}

	void setOidConsolidationCompany(String oidConsolidationCompany) {
		mOidConsolidationCompany = oidConsolidationCompany;
	}

	/**
	 * @return the consolidation company (MA) of this company, or null for none
	 */
	public CostingCompany getConsolidationCompanyMA() {
		// Runs a new lookup on every call and returns a new object each time. It returns null when
		// StringMapper.isNullString treats the oid as unset.
		return StringMapper.isNullString(mOidConsolidationCompany) ? null
				: CostingCompanyPersistencyManager.getCostingCompany(mOidConsolidationCompany);
	}

	public CostingSetup getCostingSetup() {
		return mCostingSetup;
	}
}
