package com.dravodor.serverbase.mapper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import com.dravodor.serverbase.basictypes.RegionalSettings;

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
	 * Formats with the number symbols of the regional settings.
	 */
	public BigDecimalFormatter(RegionalSettings settings) {
		this(settings.getNumberLocale());
	}

	/**
	 * Sets the number of decimal places written (always that many).
	 */
	public void setDecimalPlaces(int decimalPlaces) {
		mFormat.setMinimumFractionDigits(decimalPlaces);
		mFormat.setMaximumFractionDigits(decimalPlaces);
	}

	/**
	 * @return the formatted amount; "" for null
	 */
	public String format(BigDecimal value) {
		return value == null ? "" : mFormat.format(value);
	}
}
