package com.dravodor.accounting.domain.payment;

/**
 * A split payment (the split payment mechanism of Polish VAT): a part of a generate payment that is
 * paid as a transfer of its own.
 */
public class SplitPayment extends FinancePayment {

	private final GeneratePayment mGeneratePayment;

	public SplitPayment(GeneratePayment generatePayment) {
		mGeneratePayment = generatePayment;
	}

	@Override
	public PaymentType getType() {
		return PaymentType.SPLIT_PAYMENT;
	}

	/**
	 * @return the generate payment this is a part of
	 */
	public GeneratePayment getGeneratePayment() {
		return mGeneratePayment;
	}
}
