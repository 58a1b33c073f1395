package at.dravodor.accounting.domain.payment.paymul;

import com.dravodor.framework.domain.paymentbase.PaymentSession;

/**
 * Exports a payment session as a PAYMUL message; hands the session to its segment generator.
 */
public class PaymulPaymentExporter {

	private final PaymentSession mPaymentSession;

	public PaymulPaymentExporter(PaymentSession paymentSession) {
		mPaymentSession = paymentSession;
	}

	public PaymentSession getPaymentSession() {
		return mPaymentSession;
	}
}
