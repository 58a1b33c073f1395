package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A fixed asset or an asset group of a company.
 */
public class FixedAsset extends PersistentObject {

	private String mCode;

	private AccountingCompany mAccountCompany;

	public String getCode() {
		return mCode;
	}

	public void setCode(String code) {
		mCode = code;
	}

	public AccountingCompany getAccountCompany() {
		return mAccountCompany;
	}

	public void setAccountCompany(AccountingCompany accountCompany) {
		mAccountCompany = accountCompany;
	}

	@Override
	public void persist() {
		FixedAssetPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		FixedAssetPersistencyManager.delete(this);
	}
}
