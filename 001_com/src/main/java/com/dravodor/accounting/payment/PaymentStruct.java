package com.dravodor.accounting.payment;

import com.dravodor.serverbase.query.ObjectStruct;

/**
 * IDL struct: a payment of a payment session.
 */
public final class PaymentStruct {

	public ObjectStruct oidTimestamp;

	public String paymentType;

	public String amount;

	public String currencyCode;

	public String executeDate;

	public PaymentStruct() {
	}

	public PaymentStruct(ObjectStruct oidTimestamp, String paymentType, String amount, String currencyCode,
			String executeDate) {
		this.oidTimestamp = oidTimestamp;
		this.paymentType = paymentType;
		this.amount = amount;
		this.currencyCode = currencyCode;
		this.executeDate = executeDate;
	}
}
