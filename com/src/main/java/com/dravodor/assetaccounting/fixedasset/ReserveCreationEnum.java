package com.dravodor.assetaccounting.fixedasset;

/**
 * IDL enum: how a reserve is created.
 */
public final class ReserveCreationEnum {

	private static final ReserveCreationEnum[] VALUES = new ReserveCreationEnum[4];

	static {
		for (int i = 0; i < VALUES.length; i++) {
			VALUES[i] = new ReserveCreationEnum(i);
		}
	}

	private final int mValue;

	private ReserveCreationEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	/**
	 * @return the shared instance of the value
	 * @throws IllegalArgumentException for a value outside the enum
	 */
	public static ReserveCreationEnum from_int(int value) {
		if (value < 0 || value >= VALUES.length) {
			throw new IllegalArgumentException("ReserveCreationEnum: " + value);
		}
		return VALUES[value];
	}
}
