/*
 * Immutable record of one payment's values, set once by the nine-argument constructor and read
 * through getters. PlainSepaService prints the end-to-end ID, amount, currency code and IBAN of
 * each payment.
 */
package com.dravodor.framework.domain.payment.sepa.data;

import java.math.BigDecimal;

/**
 * One transaction of a SEPA payment file; the remittance info is the unstructured text itself.
 */
public class PaymentData {

	private final String mPaymentEndToEndID;

	private final String mPaymentInstrID;

	/**
	 * Kept as given, with its own scale; no rounding to the currency's decimals is done here.
	 */
	private final BigDecimal mAmount;

	private final String mCurrencyCode;

	/**
	 * A shared reference rather than a copy, so several payments can hold the same PartyData.
	 */
	private final PartyData mPartyData;

	private final String mIban;

	private final String mBic;

	private final String mDeviatingOwner;

	private final String mUnstructuredRemittanceInfoID;

	/**
	 * The arguments are positional and mostly strings, so swapping two of them, such as iban and
	 * bic, is not caught, and no value is checked.
	 */
	public PaymentData(String paymentEndToEndID, String paymentInstrID, BigDecimal amount, String currencyCode, PartyData partyData, String iban, String bic, String deviatingOwner, String unstructuredRemittanceInfoID) {
		mPaymentEndToEndID = paymentEndToEndID;
		mPaymentInstrID = paymentInstrID;
		mAmount = amount;
		mCurrencyCode = currencyCode;
		mPartyData = partyData;
		mIban = iban;
		mBic = bic;
		mDeviatingOwner = deviatingOwner;
		mUnstructuredRemittanceInfoID = unstructuredRemittanceInfoID;
	}

	public String getPaymentEndToEndID() {
		return mPaymentEndToEndID;
	}

	public String getPaymentInstrID() {
		return mPaymentInstrID;
	}

	public BigDecimal getAmount() {
		return mAmount;
	}

	public String getCurrencyCode() {
		return mCurrencyCode;
	}

	public PartyData getPartyData() {
		return mPartyData;
	}

	public String getIban() {
		return mIban;
	}

	public String getBic() {
		return mBic;
	}

	public String getDeviatingOwner() {
		return mDeviatingOwner;
	}

	public String getUnstructuredRemittanceInfoID() {
		return mUnstructuredRemittanceInfoID;
	}
}
