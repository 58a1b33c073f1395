package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.interfaces.ICurrency;

/**
 * A session of advance payments.
 */
public class AdvancePaymentSession extends FinancePaymentSession {

	public AdvancePaymentSession() {
	}

	/**
	 * A session for one export group of the source: its header with the group's bank account and SEPA
	 * flag; the execute date is the source's. Nothing reads the group's currency.
	 */
	public AdvancePaymentSession(AdvancePaymentSession source, BankAccount bankAccount, boolean isSepa,
			ICurrency currency) {
		super(source, bankAccount, isSepa);
	}

	@Override
	public boolean isGeneratePaymentSession() {
		return false;
	}

	@Override
	public boolean isAdvancePaymentSession() {
		return true;
	}
}
