package com.dravodor.assetaccounting.fixedasset;

/**
 * IDL enum: when a credit note or write-up/down is processed (0 to 5).
 */
public final class CreditNoteProcessingTimeEnum {

	private static final CreditNoteProcessingTimeEnum[] VALUES = new CreditNoteProcessingTimeEnum[6];

	static {
		for (int i = 0; i < VALUES.length; i++) {
			VALUES[i] = new CreditNoteProcessingTimeEnum(i);
		}
	}

	private final int mValue;

	private CreditNoteProcessingTimeEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	/**
	 * @return the shared instance of the value
	 * @throws IllegalArgumentException for a value outside the enum
	 */
	public static CreditNoteProcessingTimeEnum from_int(int value) {
		if (value < 0 || value >= VALUES.length) {
			throw new IllegalArgumentException("CreditNoteProcessingTimeEnum: " + value);
		}
		return VALUES[value];
	}
}
