package com.dravodor.serverbase.domain.textoutput;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A decimal field, written with a fixed number of decimals (rounded half up) and the given decimal
 * separator. A null value is written as zero.
 */
public class BigDecimalField extends OutputField {

	private final int mDecimals;

	private final char mDecimalSeparator;

	private final BigDecimal mValue;

	public BigDecimalField(int length, char fill, boolean leftAligned, int decimals, char decimalSeparator,
			BigDecimal value) {
		super(length, fill, leftAligned);
		mDecimals = decimals;
		mDecimalSeparator = decimalSeparator;
		mValue = value == null ? BigDecimal.ZERO : value;
	}

	@Override
	public String getAsString() {
		String text = mValue.setScale(mDecimals, RoundingMode.HALF_UP).toPlainString();
		if (mDecimals > 0) {
			text = text.replace('.', mDecimalSeparator);
		}
		return format(text);
	}
}
