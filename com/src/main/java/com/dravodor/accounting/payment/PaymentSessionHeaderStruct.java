package com.dravodor.accounting.payment;

import com.dravodor.serverbase.query.ObjectStruct;

/**
 * IDL struct: the header of a payment session, with the objectid and timestamp that
 * {@code PaymentRunSessionMapper.getFinancePaymentSession(ObjectStruct)} takes back.
 */
public final class PaymentSessionHeaderStruct {

	public ObjectStruct oidTimestamp;

	public PaymentSessionHeaderStruct(ObjectStruct oidTimestamp) {
		this.oidTimestamp = oidTimestamp;
	}
}
