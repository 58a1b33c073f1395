package com.dravodor.assetaccounting.accountingtransaction;

/**
 * IDL enum: the accounting transaction type of a fixed asset transaction.
 */
public final class TransactionTypeEnum {

	private static final TransactionTypeEnum[] VALUES = new TransactionTypeEnum[10];

	static {
		for (int i = 0; i < VALUES.length; i++) {
			VALUES[i] = new TransactionTypeEnum(i);
		}
	}

	private final int mValue;

	private TransactionTypeEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	/**
	 * @return the shared instance of the value
	 * @throws IllegalArgumentException for a value outside the enum
	 */
	public static TransactionTypeEnum from_int(int value) {
		if (value < 0 || value >= VALUES.length) {
			throw new IllegalArgumentException("TransactionTypeEnum: " + value);
		}
		return VALUES[value];
	}
}
