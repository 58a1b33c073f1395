/*
 * One row of nlaccountopenitem_t: an open item on a company's nominal account in a financial year,
 * with its reference, dates, transaction type, debit side, remainder and carried-forward flags,
 * and its original amount in base and entered currency.
 */
package com.dravodor.accounting.persistency.nlaccountopenitem;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

public class NlaccountopenitemContainer extends PersistencyContainer {

	public String oidnlaccountcompset;

	public String oidfinancialyear;

	public String referencenumber;

	/**
	 * sequencenumber is a String here, as in NlacctransactContainer.
	 */
	public String sequencenumber;

	public Date documentdate;

	public Date transactiondate;

	public Date duedate;

	public String transactiontype;

	public boolean isremainder;

	public boolean isdebit;

	public boolean iscarriedforward;

	public String oidcurrency;

	public BigDecimal baseoriginalamount;

	public BigDecimal originalamount;

	public String processid;

	public String note;
}
