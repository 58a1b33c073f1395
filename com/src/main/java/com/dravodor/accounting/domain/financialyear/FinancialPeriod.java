/*
 * Read-only view of one financialperiod_t row: each getter reads straight from the wrapped
 * container, which only code in this package, such as FinancialPeriodPersistencyManager, can
 * supply.
 */
package com.dravodor.accounting.domain.financialyear;

import java.util.Date;

import com.dravodor.accounting.persistency.financialyear.FinancialperiodContainer;

/**
 * A period of a financial year (table financialperiod_t).
 */
public class FinancialPeriod {

	private final FinancialperiodContainer mRow;

	FinancialPeriod(FinancialperiodContainer row) {
		mRow = row;
	}

	public String getObjectid() {
		return mRow.getObjectid();
	}

	public Date getValidFrom() {
		return mRow.validfrom;
	}

	public Date getValidUntil() {
		return mRow.validuntil;
	}
}
