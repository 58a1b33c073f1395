package com.dravodor.assetaccounting.domain.accountgroup;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * An account group: the accounts the postings of fixed assets go to.
 */
public class AccountGroup extends PersistentObject {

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
		AccountGroupPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		AccountGroupPersistencyManager.delete(this);
	}
}
