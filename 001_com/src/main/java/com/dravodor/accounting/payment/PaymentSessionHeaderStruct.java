package com.dravodor.accounting.payment;

import com.dravodor.serverbase.query.ObjectStruct;

/**
 * IDL struct: the header of a payment session.
 */
public final class PaymentSessionHeaderStruct {

	public ObjectStruct oidTimestamp;

	public String name;

	public String executeDate;

	public String oidBankAccount;

	public PaymentSessionHeaderStruct() {
	}

	public PaymentSessionHeaderStruct(ObjectStruct oidTimestamp, String name, String executeDate, String oidBankAccount) {
		this.oidTimestamp = oidTimestamp;
		this.name = name;
		this.executeDate = executeDate;
		this.oidBankAccount = oidBankAccount;
	}
}
