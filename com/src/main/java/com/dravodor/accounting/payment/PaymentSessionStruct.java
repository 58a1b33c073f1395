package com.dravodor.accounting.payment;

/**
 * IDL struct: a payment session with its SEPA flag and payments.
 */
public final class PaymentSessionStruct {

	public PaymentSessionHeaderStruct paymentSession;

	public boolean generateSepa;

	public PaymentStruct[] payments;

	public PaymentSessionStruct(PaymentSessionHeaderStruct paymentSession, boolean generateSepa, PaymentStruct[] payments) {
		this.paymentSession = paymentSession;
		this.generateSepa = generateSepa;
		this.payments = payments;
	}
}
