/*
 * Domain currency holding a code and a number of decimals. getSwift returns the same code, round
 * scales amounts to the decimals, and persist and unpersist go through CurrencyPersistencyManager.
 */
package com.dravodor.framework.domain.currency;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A currency with its ISO code and number of decimals.
 */
public class Currency extends PersistentObject implements ICurrency {

	private String mCode;

	/**
	 * Stays 2 until it is set, for example by CurrencyPersistencyManager from the stored row.
	 */
	private int mDecimals = 2;

	public String getCode() {
		return mCode;
	}

	/**
	 * @return the ISO code, which SWIFT messages use
	 */
	public String getSwift() {
		return mCode;
	}

	public void setCode(String code) {
		mCode = code;
	}

	public int getDecimals() {
		return mDecimals;
	}

	public void setDecimals(int decimals) {
		mDecimals = decimals;
	}

	public BigDecimal round(BigDecimal amount) {
		// Rounds HALF_UP at the set scale: with 2 decimals, 1.005 becomes 1.01 and 1.004 becomes
		// 1.00. Null stays null, and a negative decimals value rounds to tens or above.
		return amount == null ? null : amount.setScale(mDecimals, RoundingMode.HALF_UP);
	}

	@Override
	public void persist() {
		CurrencyPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		CurrencyPersistencyManager.delete(this);
	}
}
