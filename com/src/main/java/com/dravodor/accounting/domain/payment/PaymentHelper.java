package com.dravodor.accounting.domain.payment;

import com.dravodor.framework.domain.paymentbase.Payment;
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

	/**
	 * @return the session's payments for the payment file when the session is of the given kind
	 *         (direct debit or payment), else none
	 */
	public static Payment[] getPayments(PaymentSession session, boolean isDirectDebit) {
		return isDirectDebit(session) == isDirectDebit ? session.getPaymentsForBacs() : new Payment[0];
	}

	/**
	 * @return the IBAN as payment files take it: without spaces, in upper case; null for null
	 */
	public static String getIbanForElectronicFormat(String iban) {
		return iban == null ? null : iban.replace(" ", "").toUpperCase();
	}
}
