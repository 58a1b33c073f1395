/*
 * One row of globalfinaljournal_t: a company's final journal for a financial year and period, with
 * opening debit and credit, first journal row number and page range.
 */
package com.dravodor.accounting.persistency.globalfinaljournal;

import java.math.BigDecimal;

import com.dravodor.base.persistency.PersistencyContainer;

public class GlobalfinaljournalContainer extends PersistencyContainer {

	public String oidcompany;

	public String oidfinancialyear;

	public String oidfinancialperiod;

	public BigDecimal startdebit;

	public BigDecimal startcredit;

	public long firstjournalrownumber;

	public int firstpagenumber;

	public int lastpagenumber;
}
