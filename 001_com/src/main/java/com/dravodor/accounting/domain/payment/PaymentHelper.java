package com.dravodor.accounting.domain.payment;

import com.dravodor.framework.domain.paymentbase.PaymentSession;

/**
 * Helpers on payment sessions and payments.
 */
public final class PaymentHelper {

	private PaymentHelper() {
	}

	/**
	 * @return true for a session that collects (direct debits), false for one that pays
	 */
	public static boolean isDirectDebit(PaymentSession session) {
		return session.getIsDirectDebit();
	}
}
