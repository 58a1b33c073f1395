package com.dravodor.accounting.domain.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers on finance payments.
 */
public final class FinancePaymentUtils {

	private FinancePaymentUtils() {
	}

	/**
	 * @return the payments that one payment of a session stands for: the payment itself, followed by
	 *         the split payments of a generate payment
	 */
	public static List<FinancePayment> getFinancePayments(FinancePayment payment) {
		List<FinancePayment> result = new ArrayList<FinancePayment>();
		result.add(payment);
		if (payment instanceof GeneratePayment) {
			result.addAll(((GeneratePayment) payment).getSplitPayments());
		}
		return result;
	}
}
