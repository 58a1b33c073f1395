/*
 * Holds the header of a payment session and its list of finance payments. checkChangeable guards
 * every setter and makeSaveable and throws once makeReadOnly has been called; nothing sets a
 * session back to changeable. The copy constructor gives an export group its own session, with the
 * source's header, the group's bank account and SEPA flag, and no payments. Saving and deleting go
 * to FinancePaymentSessionPersistencyManager, looked up as a bean on each call.
 */
package com.dravodor.accounting.domain.payment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.ApplicationException;
import com.dravodor.framework.domain.paymentbase.PaymentSession;
import com.dravodor.interfaces.IBankAccount;

/**
 * A payment session of the financial accounting, with its finance payments. A session derived for
 * export is made read-only: it refuses changes and saving.
 */
public abstract class FinancePaymentSession extends PaymentSession {

	private AccountingCompany mAccountingCompany;

	private String mName;

	private Date mExecuteDate;

	private Date mCreationDate;

	private BankAccount mBankAccount;

	private boolean mGenerateSepa;

	private boolean mIsReverseFactoring;

	private boolean mIsPaid;

	private boolean mIsDirectDebit;

	/**
	 * setFinancePayments replaces this list instead of changing it, and readers get a new array
	 * each time, so changing a returned array does not reach the session.
	 */
	private List<FinancePayment> mFinancePayments = new ArrayList<FinancePayment>();

	/**
	 * False on every new session, including one built by the copy constructor; only makeReadOnly
	 * sets it.
	 */
	private boolean mReadOnly;

	protected FinancePaymentSession() {
	}

	/**
	 * Copies the header of the source; the payments start empty.
	 */
	protected FinancePaymentSession(FinancePaymentSession source, BankAccount bankAccount, boolean isSepa) {
		// mReadOnly and the payments are not copied, so the new session starts changeable with an
		// empty payment list, ready to take the group's payments before it is made read-only.
		mAccountingCompany = source.mAccountingCompany;
		mName = source.mName;
		mExecuteDate = source.mExecuteDate;
		mCreationDate = source.mCreationDate;
		mIsReverseFactoring = source.mIsReverseFactoring;
		mIsPaid = source.mIsPaid;
		mIsDirectDebit = source.mIsDirectDebit;
		mBankAccount = bankAccount;
		mGenerateSepa = isSepa;
	}

	protected void checkChangeable() {
		if (mReadOnly) {
			// The message names the session so the caller can tell which read-only session was
			// touched.
			throw new ApplicationException("payment session " + mName + " is read-only", null);
		}
	}

	public abstract boolean isGeneratePaymentSession();

	public abstract boolean isAdvancePaymentSession();

	public AccountingCompany getAccountingCompany() {
		return mAccountingCompany;
	}

	public void setAccountingCompany(AccountingCompany accountingCompany) {
		checkChangeable();
		mAccountingCompany = accountingCompany;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		checkChangeable();
		mName = name;
	}

	@Override
	public Date getExecuteDate() {
		return mExecuteDate;
	}

	public void setExecuteDate(Date executeDate) {
		checkChangeable();
		mExecuteDate = executeDate;
	}

	@Override
	public Date getCreationDate() {
		return mCreationDate;
	}

	public void setCreationDate(Date creationDate) {
		checkChangeable();
		mCreationDate = creationDate;
	}

	public BankAccount getBankAccount() {
		return mBankAccount;
	}

	public void setBankAccount(BankAccount bankAccount) {
		checkChangeable();
		mBankAccount = bankAccount;
	}

	@Override
	public IBankAccount getIBankAccount() {
		return mBankAccount;
	}

	public boolean getGenerateSepa() {
		return mGenerateSepa;
	}

	public void setGenerateSepa(boolean generateSepa) {
		checkChangeable();
		mGenerateSepa = generateSepa;
	}

	public boolean getIsReverseFactoring() {
		return mIsReverseFactoring;
	}

	public void setIsReverseFactoring(boolean isReverseFactoring) {
		checkChangeable();
		mIsReverseFactoring = isReverseFactoring;
	}

	public boolean getIsPaid() {
		return mIsPaid;
	}

	public void setIsPaid(boolean isPaid) {
		checkChangeable();
		mIsPaid = isPaid;
	}

	public boolean getIsDirectDebit() {
		return mIsDirectDebit;
	}

	public void setIsDirectDebit(boolean isDirectDebit) {
		checkChangeable();
		mIsDirectDebit = isDirectDebit;
	}

	public FinancePayment[] getFinancePayments() {
		return mFinancePayments.toArray(new FinancePayment[mFinancePayments.size()]);
	}

	/**
	 * @return the session's payments that go to the payment file
	 */
	@Override
	public FinancePayment[] getPaymentsForBacs() {
		// Keeps the list order and gives an empty array when no payment is marked for export.
		return mFinancePayments.stream().filter(FinancePayment::isExportPayment).toArray(FinancePayment[]::new);
	}

	public void setFinancePayments(List<FinancePayment> financePayments) {
		checkChangeable();
		// Copies the caller's list, so later changes to that list do not reach the session; a null
		// list makes the ArrayList constructor throw NullPointerException.
		mFinancePayments = new ArrayList<FinancePayment>(financePayments);
	}

	public void makeReadOnly() {
		mReadOnly = true;
	}

	@Override
	public void makeSaveable() {
		// A read-only session throws here, before the superclass is asked to make it saveable.
		checkChangeable();
		super.makeSaveable();
	}

	private static FinancePaymentSessionPersistencyManager getManager() {
		return UtilitiesManager.getBean("financePaymentSessionPersistencyManager",
				FinancePaymentSessionPersistencyManager.class);
	}

	@Override
	public void persist() {
		getManager().save(this);
	}

	@Override
	public void unpersist() {
		getManager().delete(this);
	}
}
