package com.dravodor.accounting.domain.financialyear;

import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A company of the financial accounting.
 */
public class AccountingCompany extends PersistentObject {

	private String mCode;

	private String mName;

	private JurisdictionType mJurisdictionType;

	private String mECTaxNumber;

	public String getCode() {
		return mCode;
	}

	public void setCode(String code) {
		mCode = code;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public JurisdictionType getJurisdictionType() {
		return mJurisdictionType;
	}

	public void setJurisdictionType(JurisdictionType jurisdictionType) {
		mJurisdictionType = jurisdictionType;
	}

	/**
	 * @return the company's VAT registration number in the EC
	 */
	public String getECTaxNumber() {
		return mECTaxNumber;
	}

	public void setECTaxNumber(String ecTaxNumber) {
		mECTaxNumber = ecTaxNumber;
	}

	@Override
	public void persist() {
		AccountingCompanyPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		AccountingCompanyPersistencyManager.delete(this);
	}
}
