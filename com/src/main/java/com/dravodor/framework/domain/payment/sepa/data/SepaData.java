package com.dravodor.framework.domain.payment.sepa.data;

import java.util.List;

/**
 * The neutral data of a SEPA payment file, which a schema mapper turns into its XML.
 */
public class SepaData {

	private final SepaHeaderData mHeader;

	private final List<PaymentInfoData> mPaymentInfos;

	private final String mCountryIsoCode;

	public SepaData(SepaHeaderData header, List<PaymentInfoData> paymentInfos, String countryIsoCode) {
		mHeader = header;
		mPaymentInfos = paymentInfos;
		mCountryIsoCode = countryIsoCode;
	}

	public SepaHeaderData getHeader() {
		return mHeader;
	}

	public List<PaymentInfoData> getPaymentInfos() {
		return mPaymentInfos;
	}

	public String getCountryIsoCode() {
		return mCountryIsoCode;
	}
}
