package com.dravodor.base.service;

import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.support.AbstractPlatformTransactionManager;
import org.springframework.transaction.support.DefaultTransactionStatus;

import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.session.SessionContext;

/**
 * Spring transactions over the connection of the current session's persistency session: commit
 * flushes and commits that connection, rollback discards what is pending and rolls it back.
 */
public class SessionTransactionManager extends AbstractPlatformTransactionManager {

	private static final long serialVersionUID = 1L;

	public SessionTransactionManager() {
		setTransactionSynchronization(SYNCHRONIZATION_NEVER);
	}

	@Override
	protected Object doGetTransaction() {
		return SessionContext.getInstance().getPersistencySession();
	}

	@Override
	protected void doBegin(Object transaction, TransactionDefinition definition) {
		// the session's connection runs with autocommit off, so a transaction is always open
	}

	@Override
	protected void doCommit(DefaultTransactionStatus status) {
		((PersistencySession) status.getTransaction()).commit();
	}

	@Override
	protected void doRollback(DefaultTransactionStatus status) {
		((PersistencySession) status.getTransaction()).rollback();
	}
}
