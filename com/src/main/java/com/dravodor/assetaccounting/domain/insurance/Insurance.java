package com.dravodor.assetaccounting.domain.insurance;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * Insurance: an insurance that fixed assets can be insured with.
 */
public class Insurance extends PersistentObject {

	private String mOidAccountCompany;

	private String mCode;

	/**
	 * For loading a stored row.
	 */
	Insurance() {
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
	 * @return the insurance of the company with the code, or null for none
	 */
	public static Insurance getInsuranceByCode(AccountingCompany company, String code) {
		Insurance[] found = InsurancePersistencyManager.find(Restrictions.and(Restrictions.eq("oidaccountcompany", company.getObjectid()),
				Restrictions.eq("code", code)), null);
		return found.length == 0 ? null : found[0];
	}

	@Override
	public void persist() {
		InsurancePersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		InsurancePersistencyManager.delete(this);
	}
}
