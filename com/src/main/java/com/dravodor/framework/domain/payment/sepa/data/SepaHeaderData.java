/*
 * Holds the group header of a SEPA payment file: creation time, initiating party, message ID,
 * transaction count and control sum. The constructor stores each value, and the getters return
 * them.
 */
package com.dravodor.framework.domain.payment.sepa.data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The group header of a SEPA payment file; count and sum match the payments.
 */
public class SepaHeaderData {

	private final Date mCreationDateTime;

	private final PartyData mInitiatingParty;

	private final String mMessageID;

	private final int mNumberOfTransactions;

	private final BigDecimal mControlSum;

	/**
	 * numberOfTransactions and controlSum are taken as given; nothing here derives them from the
	 * payments, so the caller must compute them to keep them matching.
	 */
	public SepaHeaderData(Date creationDateTime, PartyData initiatingParty, String messageID, int numberOfTransactions, BigDecimal controlSum) {
		mCreationDateTime = creationDateTime;
		mInitiatingParty = initiatingParty;
		mMessageID = messageID;
		mNumberOfTransactions = numberOfTransactions;
		mControlSum = controlSum;
	}

	public Date getCreationDateTime() {
		return mCreationDateTime;
	}

	public PartyData getInitiatingParty() {
		return mInitiatingParty;
	}

	public String getMessageID() {
		return mMessageID;
	}

	public int getNumberOfTransactions() {
		return mNumberOfTransactions;
	}

	public BigDecimal getControlSum() {
		return mControlSum;
	}
}
