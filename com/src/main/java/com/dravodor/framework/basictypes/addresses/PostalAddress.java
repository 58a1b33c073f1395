/*
 * Immutable holder of the five address parts given to the constructor, with no checks: nulls and
 * empty strings are kept as given. Both getName and getName1 return the same stored name.
 */
package com.dravodor.framework.basictypes.addresses;

/**
 * A postal address as a value.
 */
public class PostalAddress implements IPostalAddress {

	private final String mName;

	private final String mStreet;

	private final String mPostalCode;

	private final String mTown;

	private final String mCountryCode;

	/**
	 * Arguments are stored unchanged in the order name, street, postal code, town, country code;
	 * swapping two string arguments is not caught.
	 */
	public PostalAddress(String name, String street, String postalCode, String town, String countryCode) {
		mName = name;
		mStreet = street;
		mPostalCode = postalCode;
		mTown = town;
		mCountryCode = countryCode;
	}

	public String getName() {
		return mName;
	}

	/**
	 * @return the first name line, as {@link #getName()}
	 */
	public String getName1() {
		return mName;
	}

	public String getStreet() {
		return mStreet;
	}

	public String getPostalCode() {
		return mPostalCode;
	}

	public String getTown() {
		return mTown;
	}

	public String getCountryCode() {
		return mCountryCode;
	}
}
