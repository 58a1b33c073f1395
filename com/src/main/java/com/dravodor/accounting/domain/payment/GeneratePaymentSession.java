package com.dravodor.accounting.domain.payment;

import java.util.Date;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.interfaces.ICurrency;

/**
 * A session of payments generated from open items.
 */
public class GeneratePaymentSession extends FinancePaymentSession {

	private boolean mGeneratePaymentPerDueDate;

	private boolean mSplitEcTransfer;

	public GeneratePaymentSession() {
	}

	/**
	 * A session for one export group of the source: its header and settings with the group's bank
	 * account, execute date and SEPA flag. Nothing reads the group's currency and split flag.
	 */
	public GeneratePaymentSession(GeneratePaymentSession source, BankAccount bankAccount, Date executeDate,
			boolean isSepa, ICurrency currency, boolean isSplitPayment) {
		super(source, bankAccount, isSepa);
		setExecuteDate(executeDate);
		mGeneratePaymentPerDueDate = source.mGeneratePaymentPerDueDate;
		mSplitEcTransfer = source.mSplitEcTransfer;
	}

	@Override
	public boolean isGeneratePaymentSession() {
		return true;
	}

	@Override
	public boolean isAdvancePaymentSession() {
		return false;
	}

	/**
	 * @return true when the session's payments are generated per due date
	 */
	public boolean getGeneratePaymentPerDueDate() {
		return mGeneratePaymentPerDueDate;
	}

	public void setGeneratePaymentPerDueDate(boolean generatePaymentPerDueDate) {
		checkChangeable();
		mGeneratePaymentPerDueDate = generatePaymentPerDueDate;
	}

	/**
	 * @return true when EU-standard transfers above the EU-standard ceiling may be split
	 */
	public boolean getSplitEcTransfer() {
		return mSplitEcTransfer;
	}

	public void setSplitEcTransfer(boolean splitEcTransfer) {
		checkChangeable();
		mSplitEcTransfer = splitEcTransfer;
	}
}
