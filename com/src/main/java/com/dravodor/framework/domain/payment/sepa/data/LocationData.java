package com.dravodor.framework.domain.payment.sepa.data;

/**
 * An address of a party as two lines.
 */
public class LocationData {

	private final String mAddress;

	private final String mAddress1;

	public LocationData(String address, String address1) {
		mAddress = address;
		mAddress1 = address1;
	}

	public String getAddress() {
		return mAddress;
	}

	public String getAddress1() {
		return mAddress1;
	}
}
