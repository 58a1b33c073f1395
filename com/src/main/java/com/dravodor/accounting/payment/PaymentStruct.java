package com.dravodor.accounting.payment;

import com.dravodor.serverbase.query.ObjectStruct;

/**
 * IDL struct: a payment of a payment session.
 */
public final class PaymentStruct {

	public ObjectStruct oidTimestamp;

	public PaymentStruct(ObjectStruct oidTimestamp) {
		this.oidTimestamp = oidTimestamp;
	}
}
