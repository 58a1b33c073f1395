package com.dravodor.accounting.persistency.nlaccountbalance;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * The debit and credit postings of an account (company setting) in one period of a financial year.
 */
public class NlaccountbalanceContainer extends PersistencyContainer {

	public String oidnlaccountcompset;

	public String oidfinancialyear;

	public Date periodend;

	public BigDecimal debitamount;

	public BigDecimal creditamount;
}
