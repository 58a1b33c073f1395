package com.dravodor.serverbase.mapper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats amounts for the report templates: grouped, two decimal places, in the locale's symbols.
 */
public class BigDecimalFormatter {

	private final DecimalFormat mFormat;

	public BigDecimalFormatter() {
		this(Locale.getDefault());
	}

	public BigDecimalFormatter(Locale locale) {
		mFormat = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(locale));
	}

	/**
	 * @return the formatted amount; "" for null
	 */
	public String format(BigDecimal value) {
		return value == null ? "" : mFormat.format(value);
	}
}
