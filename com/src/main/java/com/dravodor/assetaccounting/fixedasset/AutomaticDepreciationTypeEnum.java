package com.dravodor.assetaccounting.fixedasset;

/**
 * IDL enum: the kind of an automatic depreciation run.
 */
public final class AutomaticDepreciationTypeEnum {

	private static final AutomaticDepreciationTypeEnum[] VALUES = new AutomaticDepreciationTypeEnum[4];

	static {
		for (int i = 0; i < VALUES.length; i++) {
			VALUES[i] = new AutomaticDepreciationTypeEnum(i);
		}
	}

	private final int mValue;

	private AutomaticDepreciationTypeEnum(int value) {
		mValue = value;
	}

	public int value() {
		return mValue;
	}

	/**
	 * @return the shared instance of the value
	 * @throws IllegalArgumentException for a value outside the enum
	 */
	public static AutomaticDepreciationTypeEnum from_int(int value) {
		if (value < 0 || value >= VALUES.length) {
			throw new IllegalArgumentException("AutomaticDepreciationTypeEnum: " + value);
		}
		return VALUES[value];
	}
}
