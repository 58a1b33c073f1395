package com.dravodor.accounting.domain.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * A payment generated from open items. Parts of it may be paid as split payments of their own.
 */
public class GeneratePayment extends FinancePayment {

	private final List<SplitPayment> mSplitPayments = new ArrayList<SplitPayment>();

	@Override
	public PaymentType getType() {
		return PaymentType.GENERATE_PAYMENT;
	}

	/**
	 * @return the split payments made for parts of this payment, live list
	 */
	public List<SplitPayment> getSplitPayments() {
		return mSplitPayments;
	}
}
