package com.dravodor.accounting.domain.accountreport;

import java.math.BigDecimal;

/**
 * The open amount of one item spread over the aging columns, in base (BC) and entered (OC) currency; the
 * columns the item does not fall in stay null.
 */
public class AgingAmounts {

	private final BigDecimal[] mBC = new BigDecimal[ReportPeriod.MAX_PERIODS];

	private final BigDecimal[] mOC = new BigDecimal[ReportPeriod.MAX_PERIODS];

	/**
	 * Puts the amounts into the first column whose range holds the days overdue.
	 */
	public AgingAmounts(ReportPeriod[] periods, int daysOverdue, BigDecimal amountBC, BigDecimal amountOC) {
		for (int i = 0; i < periods.length; i++) {
			if (periods[i] != null && periods[i].contains(daysOverdue)) {
				mBC[i] = amountBC;
				mOC[i] = amountOC;
				return;
			}
		}
	}

	public BigDecimal getAmount1BC() {
		return mBC[0];
	}

	public BigDecimal getAmount1OC() {
		return mOC[0];
	}

	public BigDecimal getAmount2BC() {
		return mBC[1];
	}

	public BigDecimal getAmount2OC() {
		return mOC[1];
	}

	public BigDecimal getAmount3BC() {
		return mBC[2];
	}

	public BigDecimal getAmount3OC() {
		return mOC[2];
	}

	public BigDecimal getAmount4BC() {
		return mBC[3];
	}

	public BigDecimal getAmount4OC() {
		return mOC[3];
	}

	public BigDecimal getAmount5BC() {
		return mBC[4];
	}

	public BigDecimal getAmount5OC() {
		return mOC[4];
	}

	public BigDecimal getAmount6BC() {
		return mBC[5];
	}

	public BigDecimal getAmount6OC() {
		return mOC[5];
	}

	public BigDecimal getAmount7BC() {
		return mBC[6];
	}

	public BigDecimal getAmount7OC() {
		return mOC[6];
	}
}
