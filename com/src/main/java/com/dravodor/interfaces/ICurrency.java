package com.dravodor.interfaces;

import java.math.BigDecimal;

/**
 * A currency as the other domains see it.
 */
public interface ICurrency {

	String getObjectid();

	/**
	 * @return the ISO code, e.g. EUR
	 */
	String getCode();

	/**
	 * @return the code of the currency in SWIFT messages
	 */
	String getSwift();

	/**
	 * @return the amount rounded half up to the currency's decimals
	 */
	BigDecimal round(BigDecimal amount);
}
