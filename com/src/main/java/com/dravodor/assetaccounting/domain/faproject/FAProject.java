package com.dravodor.assetaccounting.domain.faproject;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * Project: a project that fixed assets belong to.
 */
public class FAProject extends PersistentObject {

	private String mOidAccountCompany;

	private String mCode;

	/**
	 * For loading a stored row.
	 */
	FAProject() {
	}

	String getOidAccountCompany() {
		return mOidAccountCompany;
	}

	void setOidAccountCompany(String value) {
		mOidAccountCompany = value;
	}

	public String getCode() {
		return mCode;
	}

	public void setCode(String value) {
		mCode = value;
	}

	/**
	 * @return the project of the company with the code, or null for none
	 */
	public static FAProject getFAProjectByCode(AccountingCompany company, String code) {
		FAProject[] found = FAProjectPersistencyManager.find(Restrictions.and(Restrictions.eq("oidaccountcompany", company.getObjectid()),
				Restrictions.eq("code", code)), null);
		return found.length == 0 ? null : found[0];
	}

	@Override
	public void persist() {
		FAProjectPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		FAProjectPersistencyManager.delete(this);
	}
}
