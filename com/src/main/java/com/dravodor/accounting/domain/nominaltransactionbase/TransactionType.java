package com.dravodor.accounting.domain.nominaltransactionbase;

/**
 * The kind of a nominal ledger transaction.
 */
public enum TransactionType {
	INVOICE, CREDITNOTE, PAYMENT, JOURNAL
}
