package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A personal account (customer or supplier) of a company.
 */
public class PersonalAccount extends PersistentObject {

	private String mCode;

	private AccountingCompany mAccountCompany;

	private String mShortAddress;

	private String mEcTaxNumber;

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
	 * @return the short name of the account's address
	 */
	public String getShortAddress() {
		return mShortAddress;
	}

	public void setShortAddress(String value) {
		mShortAddress = value;
	}

	/**
	 * @return the partner's VAT registration number in the EC, with its country prefix
	 */
	public String getEcTaxNumber() {
		return mEcTaxNumber;
	}

	public void setEcTaxNumber(String value) {
		mEcTaxNumber = value;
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
