package com.dravodor.base.service;

import org.springframework.transaction.TransactionStatus;

/**
 * Holds the transaction that a service runs in, so that a worker can end it and hand on the next
 * one.
 */
public class TransactionStatusHolder {

	private TransactionStatus mTransactionStatus;

	public TransactionStatusHolder(TransactionStatus transactionStatus) {
		mTransactionStatus = transactionStatus;
	}

	public TransactionStatus getTransactionStatus() {
		return mTransactionStatus;
	}

	public void setTransactionStatus(TransactionStatus transactionStatus) {
		mTransactionStatus = transactionStatus;
	}
}
