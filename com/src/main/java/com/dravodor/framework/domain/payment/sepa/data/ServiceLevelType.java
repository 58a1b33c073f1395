package com.dravodor.framework.domain.payment.sepa.data;

/**
 * The service level of a payment information block.
 */
public enum ServiceLevelType {
	SEPA, URGENT_PAYMENT
}
