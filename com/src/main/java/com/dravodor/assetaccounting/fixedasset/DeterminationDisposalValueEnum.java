package com.dravodor.assetaccounting.fixedasset;

/**
 * IDL enum: how the disposed share of a partial disposal is determined; 3 splits by the given residual net book value.
 */
public final class DeterminationDisposalValueEnum {

	public static final int _DDE_VALUE = 2;
	public static final int _DDE_NETBOOKVALUE = 3;

	private static final DeterminationDisposalValueEnum[] VALUES = new DeterminationDisposalValueEnum[4];

	static {
		for (int i = 0; i < VALUES.length; i++) {
			VALUES[i] = new DeterminationDisposalValueEnum(i);
		}
	}

	public static final DeterminationDisposalValueEnum DDE_VALUE = VALUES[_DDE_VALUE];
	public static final DeterminationDisposalValueEnum DDE_NETBOOKVALUE = VALUES[_DDE_NETBOOKVALUE];

	private final int mValue;

	private DeterminationDisposalValueEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	/**
	 * @return the shared instance of the value
	 * @throws IllegalArgumentException for a value outside the enum
	 */
	public static DeterminationDisposalValueEnum from_int(int value) {
		if (value < 0 || value >= VALUES.length) {
			throw new IllegalArgumentException("DeterminationDisposalValueEnum: " + value);
		}
		return VALUES[value];
	}
}
