package com.dravodor.assetaccounting.domain.faperson;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * Person: someone responsible for fixed assets.
 */
public class FAPerson extends PersistentObject {

	private String mOidAccountCompany;

	private String mCode;

	/**
	 * For loading a stored row.
	 */
	FAPerson() {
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
	 * @return the person of the company with the code, or null for none
	 */
	public static FAPerson getFAPersonByCode(AccountingCompany company, String code) {
		FAPerson[] found = FAPersonPersistencyManager.find(Restrictions.and(Restrictions.eq("oidaccountcompany", company.getObjectid()),
				Restrictions.eq("code", code)), null);
		return found.length == 0 ? null : found[0];
	}

	@Override
	public void persist() {
		FAPersonPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		FAPersonPersistencyManager.delete(this);
	}
}
