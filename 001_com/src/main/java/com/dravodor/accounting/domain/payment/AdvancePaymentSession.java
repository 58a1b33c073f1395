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
	 * A session for one export group of the source: its header with the group's bank account, SEPA
	 * flag and currency (null when not grouped per currency); the execute date is the source's.
	 */
	public AdvancePaymentSession(AdvancePaymentSession source, BankAccount bankAccount, boolean isSepa,
			ICurrency currency) {
		super(source, bankAccount, isSepa, currency);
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
