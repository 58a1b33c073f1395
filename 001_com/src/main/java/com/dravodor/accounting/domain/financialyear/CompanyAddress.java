package com.dravodor.accounting.domain.financialyear;

/**
 * The current address of a company.
 */
public class CompanyAddress {

	private final String mShortName;

	CompanyAddress(String shortName) {
		mShortName = shortName;
	}

	public String getShortName() {
		return mShortName;
	}
}
