/*
 * Models fixed asset transaction types as shared instances indexed by their int code, with named
 * constants for thirteen of the codes. The static block fills a table with one instance per index,
 * and every named instance is read from that table. As a result, from_int and the named constants
 * hand out the same objects, and == comparison holds between them.
 */
package com.dravodor.assetaccounting.fixedasset;

/**
 * IDL enum: the type of a fixed asset transaction (0 to 26; the numbers order transactions of one day).
 */
public final class TransactionEnum {

	public static final int _TRE_NEW_ADDITION = 0;
	public static final int _TRE_EXISTING_ADDITION = 1;
	public static final int _TRE_POST_CAPITALIZATION = 3;
	public static final int _TRE_PARTIAL_REPOST = 5;
	public static final int _TRE_FULL_REPOST = 6;
	public static final int _TRE_AUTOMATIC_DEPR = 10;
	public static final int _TRE_MANUAL_DEPR = 11;
	public static final int _TRE_AUTOMATIC_SPEC_DEPR = 12;
	public static final int _TRE_MANUAL_SPEC_DEPR = 13;
	public static final int _TRE_INTERESTS = 18;
	public static final int _TRE_PARTIAL_DISPOSAL = 19;
	public static final int _TRE_FULL_DISPOSAL = 20;
	public static final int _TRE_REPOST_ADDITION = 25;

	/**
	 * Sized 27 so that indexes 0 to 26 are valid; every slot gets its own instance, including
	 * codes with no named constant, such as 2 or 7.
	 */
	private static final TransactionEnum[] VALUES = new TransactionEnum[27];

	static {
		// Must stay above the named fields: static initializers run in text order, so moving this
		// block below them would leave every named constant null.
		for (int i = 0; i < VALUES.length; i++) {
			VALUES[i] = new TransactionEnum(i);
		}
	}

	public static final TransactionEnum TRE_NEW_ADDITION = VALUES[_TRE_NEW_ADDITION];
	public static final TransactionEnum TRE_EXISTING_ADDITION = VALUES[_TRE_EXISTING_ADDITION];
	public static final TransactionEnum TRE_POST_CAPITALIZATION = VALUES[_TRE_POST_CAPITALIZATION];
	public static final TransactionEnum TRE_PARTIAL_REPOST = VALUES[_TRE_PARTIAL_REPOST];
	public static final TransactionEnum TRE_FULL_REPOST = VALUES[_TRE_FULL_REPOST];
	public static final TransactionEnum TRE_AUTOMATIC_DEPR = VALUES[_TRE_AUTOMATIC_DEPR];
	public static final TransactionEnum TRE_MANUAL_DEPR = VALUES[_TRE_MANUAL_DEPR];
	public static final TransactionEnum TRE_AUTOMATIC_SPEC_DEPR = VALUES[_TRE_AUTOMATIC_SPEC_DEPR];
	public static final TransactionEnum TRE_MANUAL_SPEC_DEPR = VALUES[_TRE_MANUAL_SPEC_DEPR];
	public static final TransactionEnum TRE_INTERESTS = VALUES[_TRE_INTERESTS];
	public static final TransactionEnum TRE_PARTIAL_DISPOSAL = VALUES[_TRE_PARTIAL_DISPOSAL];
	public static final TransactionEnum TRE_FULL_DISPOSAL = VALUES[_TRE_FULL_DISPOSAL];
	public static final TransactionEnum TRE_REPOST_ADDITION = VALUES[_TRE_REPOST_ADDITION];

	private final int mValue;

	private TransactionEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	/**
	 * @return the shared instance of the value
	 * @throws IllegalArgumentException for a value outside the enum
	 */
	public static TransactionEnum from_int(int value) {
		// Checks only the table bounds: 26 returns the last slot and 27 or -1 throws, while an
		// unnamed code inside the range, such as 4, is returned normally.
		if (value < 0 || value >= VALUES.length) {
			throw new IllegalArgumentException("TransactionEnum: " + value);
		}
		return VALUES[value];
	}
}
