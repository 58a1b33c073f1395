package com.dravodor.accounting.domain.payment;

/**
 * An advance payment, made before an invoice exists.
 */
public class AdvancePayment extends FinancePayment {

	@Override
	public PaymentType getType() {
		return PaymentType.ADVANCE_PAYMENT;
	}
}
