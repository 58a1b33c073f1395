package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A personal account (customer or supplier) of a company.
 */
public class PersonalAccount extends PersistentObject {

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

	@Override
	public void persist() {
		PersonalAccountPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		PersonalAccountPersistencyManager.delete(this);
	}
}
