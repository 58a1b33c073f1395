/*
 * Public fields only; nothing checks that validfrom comes before validuntil or that periodnumber
 * is positive.
 */
package com.dravodor.assetaccounting.persistency.fafinancialperiod;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

public class FafinancialperiodContainer extends PersistencyContainer {

	public String oidfinancialyear;

	public int periodnumber;

	public Date validfrom;

	public Date validuntil;
}
