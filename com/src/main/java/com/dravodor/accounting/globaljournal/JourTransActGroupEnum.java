/*
 * Int-backed enum class with one shared instance per journal group, so instances can be compared
 * by identity and stored by value(). from_int maps a stored int back to its instance and throws
 * IllegalArgumentException for any other number, e.g. 4 or -1.
 */
package com.dravodor.accounting.globaljournal;

/**
 * The journal group of a posting: 0 N/L, 1 cash, 2 sales, 3 purchase.
 */
public final class JourTransActGroupEnum {

	public static final int _JTAG_NL = 0;

	public static final int _JTAG_CASH = 1;

	public static final int _JTAG_SALES = 2;

	public static final int _JTAG_PURCHASE = 3;

	public static final JourTransActGroupEnum JTAG_NL = new JourTransActGroupEnum(_JTAG_NL);

	public static final JourTransActGroupEnum JTAG_CASH = new JourTransActGroupEnum(_JTAG_CASH);

	public static final JourTransActGroupEnum JTAG_SALES = new JourTransActGroupEnum(_JTAG_SALES);

	public static final JourTransActGroupEnum JTAG_PURCHASE = new JourTransActGroupEnum(_JTAG_PURCHASE);

	private final int mValue;

	private JourTransActGroupEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	/**
	 * Returns the shared constant instead of creating a new object, which keeps identity
	 * comparison valid.
	 */
	public static JourTransActGroupEnum from_int(int value) {
		switch (value) {
		case _JTAG_NL:
			return JTAG_NL;
		case _JTAG_CASH:
			return JTAG_CASH;
		case _JTAG_SALES:
			return JTAG_SALES;
		case _JTAG_PURCHASE:
			return JTAG_PURCHASE;
		default:
			throw new IllegalArgumentException(String.valueOf(value));
		}
	}
}
