package com.dravodor.accounting.domain.payment;

/**
 * The settings that apply to a generate payment session.
 */
public class GeneratePaymentISoftware {

	private final GeneratePaymentSession mSession;

	public GeneratePaymentISoftware(GeneratePaymentSession session) {
		mSession = session;
	}

	/**
	 * @return true when payments are generated, and so exported, per due (execute) date
	 */
	public boolean getGeneratePaymentPerDueDate() {
		return mSession.getGeneratePaymentPerDueDate();
	}
}
