/*
 * Wraps the Spring transaction manager bean "transactionManager" for update services. A caller
 * gets a status from getUpdateTransaction, runs its work, then hands that same status to exactly
 * one of commit or rollbackOnException. Each adapter looks the bean up once, when it is created.
 */
package com.dravodor.base.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import com.dravodor.base.UtilitiesManager;

/**
 * Begins, commits and rolls back update transactions of the current session.
 */
public class TransactionalServiceAdapter {

	private static final Logger LOGGER = LoggerFactory.getLogger(TransactionalServiceAdapter.class);

	private final PlatformTransactionManager mTransactionManager = UtilitiesManager.getBean("transactionManager",
			PlatformTransactionManager.class);

	public TransactionStatus getUpdateTransaction() {
		// The default definition requires a transaction, so a call made while one is already
		// active on the thread joins it instead of starting a second.
		return mTransactionManager.getTransaction(new DefaultTransactionDefinition());
	}

	public void commit(TransactionStatus status) {
		mTransactionManager.commit(status);
	}

	/**
	 * Rolls the transaction back because of the exception.
	 */
	public void rollbackOnException(TransactionStatus status, Exception e) {
		// Only the exception's toString goes to the debug log, not its stack trace.
		LOGGER.debug("rollback because of " + e);
		mTransactionManager.rollback(status);
	}
}
