package com.dravodor.transfer.domain.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.service.TransactionStatusHolder;
import com.dravodor.base.service.TransactionalServiceAdapter;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.transfer.domain.common.session.TransferSession;

/**
 * Runs a transfer: imports the objects that a transfer session offers, one by one, and records on
 * the session whether each was imported. With a transaction status holder each object is committed
 * when imported and rolled back when not, and the holder gets the next transaction; without one
 * the caller's transaction is left open.
 */
public abstract class AbstractTransferManager<T> {

	private static final Logger LOGGER = LoggerFactory.getLogger(AbstractTransferManager.class);

	private final TransactionStatusHolder mTxHolder;

	/**
	 * @param txHolder
	 *        the holder of the caller's transaction, or null
	 */
	protected AbstractTransferManager(TransactionStatusHolder txHolder) {
		mTxHolder = txHolder;
	}

	public abstract void importData(T data) throws BusinessDomainException;

	protected abstract T[] getDatas(TransferSession<T> session);

	public void run(TransferSession<T> session) {
		for (T data : getDatas(session)) {
			try {
				importData(data);
				SessionContext.getInstance().getPersistencySession().flush();
				endTransaction(null);
				session.setImported(data);
			} catch (BusinessDomainException | RuntimeException e) {
				LOGGER.info("not imported: {}", ExceptionMapper.toString(e));
				endTransaction(e);
			}
		}
	}

	/**
	 * Commits the transaction of the holder, or rolls it back because of the error, and begins the
	 * next one.
	 */
	private void endTransaction(Exception error) {
		if (mTxHolder == null) {
			return;
		}
		TransactionalServiceAdapter adapter = new TransactionalServiceAdapter();
		if (error == null) {
			adapter.commit(mTxHolder.getTransactionStatus());
		} else {
			adapter.rollbackOnException(mTxHolder.getTransactionStatus(), error);
		}
		mTxHolder.setTransactionStatus(adapter.getUpdateTransaction());
	}
}
