package com.dravodor.accounting.persistency.financialyear;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * A period of a financial year; end periods are the closing periods after the regular ones.
 */
public class FinancialperiodContainer extends PersistencyContainer {

	public String oidfinancialyear;

	public Date validfrom;

	public Date validuntil;

	public boolean isendperiod;
}
