/*
 * Gives one shared instance for each depreciation kind, with int values 0 to 3, and from_int maps
 * a stored int back to that instance.
 */
package com.dravodor.assetaccounting.calculationmethod;

/**
 * IDL enum: the kind of a depreciation method; value 3 depreciates by performance units.
 */
public final class DepreciationTypeEnum {
	public static final int _DTE_STRAIGHT_LINE = 0;

	public static final DepreciationTypeEnum DTE_STRAIGHT_LINE = new DepreciationTypeEnum(_DTE_STRAIGHT_LINE);

	public static final int _DTE_DECLINING_BALANCE = 1;

	public static final DepreciationTypeEnum DTE_DECLINING_BALANCE = new DepreciationTypeEnum(_DTE_DECLINING_BALANCE);

	public static final int _DTE_DAY_EXACT = 2;

	public static final DepreciationTypeEnum DTE_DAY_EXACT = new DepreciationTypeEnum(_DTE_DAY_EXACT);

	public static final int _DTE_PERFORMANCE_UNITS = 3;

	public static final DepreciationTypeEnum DTE_PERFORMANCE_UNITS = new DepreciationTypeEnum(_DTE_PERFORMANCE_UNITS);

	private final int mValue;

	/**
	 * Private, so the four constants stay the only instances.
	 */
	private DepreciationTypeEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	/**
	 * Returns the constants themselves, so results compare with ==; for example, from_int(2) gives
	 * DTE_DAY_EXACT, while 4 or -1 throw IllegalArgumentException. The case labels work because
	 * the int constants are compile-time constants.
	 */
	public static DepreciationTypeEnum from_int(int value) {
		switch (value) {
		case _DTE_STRAIGHT_LINE:
			return DTE_STRAIGHT_LINE;
		case _DTE_DECLINING_BALANCE:
			return DTE_DECLINING_BALANCE;
		case _DTE_DAY_EXACT:
			return DTE_DAY_EXACT;
		case _DTE_PERFORMANCE_UNITS:
			return DTE_PERFORMANCE_UNITS;
		default:
			throw new IllegalArgumentException("no DepreciationTypeEnum " + value);
		}
	}
}
