/*
 * Holds one payment information block of the SEPA data: its ID, service level, requested execution
 * date, party and payments, plus the company IBAN and bank sorting code. The constructor stores
 * each argument as passed, with no checks, and the getters return the same references.
 */
package com.dravodor.framework.domain.payment.sepa.data;

import java.util.Date;
import java.util.List;

/**
 * A payment information block: the payments made on one day from one company account.
 */
public class PaymentInfoData {

	private final String mPaymentInfoID;

	private final ServiceLevelType mServiceLevelType;

	private final Date mRequestedExecutionDate;

	private final PartyData mPartyData;

	/**
	 * The list is stored as given, not copied, so later changes by the caller show in
	 * getPayments().
	 */
	private final List<PaymentData> mPayments;

	private final String mCompanyIban;

	private final String mBankSortingCode;

	/**
	 * No argument is checked, so null values are stored as they are.
	 */
	public PaymentInfoData(String paymentInfoID, ServiceLevelType serviceLevelType, Date requestedExecutionDate, PartyData partyData, List<PaymentData> payments, String companyIban, String bankSortingCode) {
		mPaymentInfoID = paymentInfoID;
		mServiceLevelType = serviceLevelType;
		mRequestedExecutionDate = requestedExecutionDate;
		mPartyData = partyData;
		mPayments = payments;
		mCompanyIban = companyIban;
		mBankSortingCode = bankSortingCode;
	}

	public String getPaymentInfoID() {
		return mPaymentInfoID;
	}

	public ServiceLevelType getServiceLevelType() {
		return mServiceLevelType;
	}

	public Date getRequestedExecutionDate() {
		return mRequestedExecutionDate;
	}

	public PartyData getPartyData() {
		return mPartyData;
	}

	public List<PaymentData> getPayments() {
		return mPayments;
	}

	public String getCompanyIban() {
		return mCompanyIban;
	}

	public String getBankSortingCode() {
		return mBankSortingCode;
	}
}
