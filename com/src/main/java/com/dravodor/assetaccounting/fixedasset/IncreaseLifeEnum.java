package com.dravodor.assetaccounting.fixedasset;

/**
 * IDL enum: how a post-capitalisation changes the useful life.
 */
public final class IncreaseLifeEnum {

	private static final IncreaseLifeEnum[] VALUES = new IncreaseLifeEnum[4];

	static {
		for (int i = 0; i < VALUES.length; i++) {
			VALUES[i] = new IncreaseLifeEnum(i);
		}
	}

	private final int mValue;

	private IncreaseLifeEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	/**
	 * @return the shared instance of the value
	 * @throws IllegalArgumentException for a value outside the enum
	 */
	public static IncreaseLifeEnum from_int(int value) {
		if (value < 0 || value >= VALUES.length) {
			throw new IllegalArgumentException("IncreaseLifeEnum: " + value);
		}
		return VALUES[value];
	}
}
