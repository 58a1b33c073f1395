package com.dravodor.accounting.domain.payment;

import java.util.Date;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.framework.domain.paymentbase.Payment;

/**
 * A payment of a finance payment session, made from a company bank account. It is saved with its
 * session.
 */
public abstract class FinancePayment extends Payment {

	private BankAccount mBankAccount;

	private boolean mIsExportPayment;

	private boolean mIsSepaPayment;

	private ModeOfPayment mTypeOfPayment;

	private Date mExecuteDate;

	private String mOidSession;

	private int mSequenceNumber = Integer.MIN_VALUE;

	/**
	 * @return the company bank account the payment is made from
	 */
	public BankAccount getBankAccount() {
		return mBankAccount;
	}

	public void setBankAccount(BankAccount bankAccount) {
		mBankAccount = bankAccount;
	}

	/**
	 * @return true when the payment goes to a payment file
	 */
	public boolean isExportPayment() {
		return mIsExportPayment;
	}

	public void setIsExportPayment(boolean isExportPayment) {
		mIsExportPayment = isExportPayment;
	}

	public boolean isSepaPayment() {
		return mIsSepaPayment;
	}

	public void setIsSepaPayment(boolean isSepaPayment) {
		mIsSepaPayment = isSepaPayment;
	}

	/**
	 * @return the mode of payment, may be null
	 */
	public ModeOfPayment getTypeOfPayment() {
		return mTypeOfPayment;
	}

	public void setTypeOfPayment(ModeOfPayment typeOfPayment) {
		mTypeOfPayment = typeOfPayment;
	}

	/**
	 * @return the payment's own execute date (its due date), or null
	 */
	public Date getExecuteDate() {
		return mExecuteDate;
	}

	public void setExecuteDate(Date executeDate) {
		mExecuteDate = executeDate;
	}

	/**
	 * @return the objectid of the stored session the payment belongs to
	 */
	String getOidSession() {
		return mOidSession;
	}

	void setOidSession(String oidSession) {
		mOidSession = oidSession;
	}

	/**
	 * @return the position of the payment in its session (of a split payment in its generate payment)
	 */
	int getSequenceNumber() {
		return mSequenceNumber;
	}

	void setSequenceNumber(int sequenceNumber) {
		mSequenceNumber = sequenceNumber;
	}

	@Override
	public void persist() {
		UtilitiesManager.getBean("financePaymentSessionPersistencyManager", FinancePaymentSessionPersistencyManager.class)
				.savePayment(this);
	}

	@Override
	public void unpersist() {
		UtilitiesManager.getBean("financePaymentSessionPersistencyManager", FinancePaymentSessionPersistencyManager.class)
				.deletePayment(this);
	}
}
