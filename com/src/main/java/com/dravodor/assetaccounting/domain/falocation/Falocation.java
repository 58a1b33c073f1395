/*
 * A fixed-asset location identified by a code within an accounting company. The company is held as
 * a loaded AccountingCompany object rather than as an oid. Lookup by code and persist/unpersist
 * all delegate to FalocationPersistencyManager.
 */
package com.dravodor.assetaccounting.domain.falocation;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A location of fixed assets.
 */
public class Falocation extends PersistentObject {

	private String mCode;

	private AccountingCompany mAccountCompany;

	public String getCode() {
		return mCode;
	}

	public void setCode(String value) {
		mCode = value;
	}

	public AccountingCompany getAccountCompany() {
		return mAccountCompany;
	}

	public void setAccountCompany(AccountingCompany value) {
		mAccountCompany = value;
	}

	/**
	 * @return the location of the company with the code, or null for none
	 */
	public static Falocation getFalocationByCode(AccountingCompany company, String code) {
		// Gives the first row matching both company and code, or null.
		return FalocationPersistencyManager.getFalocationByCode(company, code);
	}

	@Override
	public void persist() {
		FalocationPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		FalocationPersistencyManager.delete(this);
	}
}
