package com.dravodor.accounting.domain.globaljournal;

/**
 * The state of the transactions a global journal selects; ALL selects every state.
 */
public enum JournalTransactionStateType {
	ALL, POSTED, REVERSED
}
