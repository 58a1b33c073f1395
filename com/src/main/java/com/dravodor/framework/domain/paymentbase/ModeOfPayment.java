package com.dravodor.framework.domain.paymentbase;

/**
 * How a payment is made.
 */
public enum ModeOfPayment {
	CHECK
}
