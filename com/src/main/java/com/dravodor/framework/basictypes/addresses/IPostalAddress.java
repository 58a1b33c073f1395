package com.dravodor.framework.basictypes.addresses;

/**
 * A postal address.
 */
public interface IPostalAddress {

	String getName();

	String getStreet();

	String getPostalCode();

	String getTown();

	/**
	 * @return the ISO code of the country, e.g. IT
	 */
	String getCountryCode();
}
