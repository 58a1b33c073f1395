package com.dravodor.base.callback;

/**
 * How a service call uses its transaction.
 */
public enum TransactionMode {
	READONLY, READWRITE
}
