/*
 * Immutable holder of a party's name, CUC number, beneficiary country, address lines and EC tax
 * number, set once by the constructor and read through getters.
 */
package com.dravodor.framework.domain.payment.sepa.data;

import java.util.List;

/**
 * A party of a SEPA payment file: the company or a creditor.
 */
public class PartyData {

	private final String mName;

	private final String mCUCNumber;

	private final String mBeneficiaryCountry;

	/**
	 * The list is stored as given, not copied, so later changes the caller makes to it show
	 * through getLocations, and a null list stays null.
	 */
	private final List<LocationData> mLocations;

	private final String mCompanyECTaxNumber;

	/**
	 * No argument is checked; nulls and empty strings are kept as passed.
	 */
	public PartyData(String name, String cucNumber, String beneficiaryCountry, List<LocationData> locations, String companyECTaxNumber) {
		mName = name;
		mCUCNumber = cucNumber;
		mBeneficiaryCountry = beneficiaryCountry;
		mLocations = locations;
		mCompanyECTaxNumber = companyECTaxNumber;
	}

	public String getName() {
		return mName;
	}

	public String getCUCNumber() {
		return mCUCNumber;
	}

	public String getBeneficiaryCountry() {
		return mBeneficiaryCountry;
	}

	public List<LocationData> getLocations() {
		return mLocations;
	}

	public String getCompanyECTaxNumber() {
		return mCompanyECTaxNumber;
	}
}
