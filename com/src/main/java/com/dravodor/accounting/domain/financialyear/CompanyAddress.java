/*
 * Immutable pair of a short name and a postal address; only code in this package, such as
 * AccountingCompany.getCurrentAddress, can build one.
 */
package com.dravodor.accounting.domain.financialyear;

import com.dravodor.framework.basictypes.addresses.PostalAddress;

/**
 * The current address of a company.
 */
public class CompanyAddress {

	private final String mShortName;

	private final PostalAddress mPostalAddress;

	CompanyAddress(String shortName, PostalAddress postalAddress) {
		mShortName = shortName;
		mPostalAddress = postalAddress;
	}

	public PostalAddress getPostalAddress() {
		return mPostalAddress;
	}

	public String getShortName() {
		return mShortName;
	}
}
