/*
 * Type-safe constants for the two ledgers, each wrapping its int code; from_int maps a stored code
 * back to the shared instance.
 */
package com.dravodor.framework.paymentbase;

/**
 * The ledger an account belongs to.
 */
public final class LedgerType {

	public static final int _NOMINAL_LEDGER = 0;

	public static final int _PERSONAL_LEDGER = 1;

	public static final LedgerType NOMINAL_LEDGER = new LedgerType(_NOMINAL_LEDGER);

	public static final LedgerType PERSONAL_LEDGER = new LedgerType(_PERSONAL_LEDGER);

	private final int mValue;

	private LedgerType(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	public static LedgerType from_int(int value) {
		switch (value) {
		case _NOMINAL_LEDGER:
			return NOMINAL_LEDGER;
		case _PERSONAL_LEDGER:
			return PERSONAL_LEDGER;
		default:
			// Any code other than 0 or 1 is rejected rather than mapped.
			throw new IllegalArgumentException("ledger type " + value);
		}
	}
}
