package com.dravodor.accounting.domain.payment;

import java.util.Date;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.interfaces.ICurrency;

/**
 * A session of payments generated from open items.
 */
public class GeneratePaymentSession extends FinancePaymentSession {

	private boolean mIsSplitPayment;

	private boolean mGeneratePaymentPerDueDate;

	private boolean mSplitEcTransfer;

	public GeneratePaymentSession() {
	}

	/**
	 * A session for one export group of the source: its header and settings with the group's bank
	 * account, execute date, SEPA flag, currency (null when not grouped per currency) and split flag.
	 */
	public GeneratePaymentSession(GeneratePaymentSession source, BankAccount bankAccount, Date executeDate,
			boolean isSepa, ICurrency currency, boolean isSplitPayment) {
		super(source, bankAccount, isSepa, currency);
		setExecuteDate(executeDate);
		mGeneratePaymentPerDueDate = source.mGeneratePaymentPerDueDate;
		mSplitEcTransfer = source.mSplitEcTransfer;
		mIsSplitPayment = isSplitPayment;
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
	 * @return true for an export session of split payments
	 */
	public boolean getIsSplitPayment() {
		return mIsSplitPayment;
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
