package com.dravodor.framework.domain.country;

/**
 * A country, known by its ISO 3166 code.
 */
public class Country {

	private final String mIsoCode;

	public Country(String isoCode) {
		mIsoCode = isoCode;
	}

	/**
	 * @return the two-letter ISO code, e.g. AT
	 */
	public String getIsoCode() {
		return mIsoCode;
	}
}
