/*
 * One row of financepaymentsession_t: a company's payment session on a bank account, with name,
 * type, execute and creation dates, and flags for SEPA, reverse factoring, paid, direct debit,
 * payment per due date and split EC transfer.
 */
package com.dravodor.accounting.persistency.financepaymentsession;

import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

public class FinancepaymentsessionContainer extends PersistencyContainer {

	public String sessiontype;

	public String oidcompany;

	public String name;

	public Date executedate;

	public String oidbankaccount;

	public boolean generatesepa;

	public boolean reversefactoring;

	public boolean paid;

	public boolean directdebit;

	public boolean paymentperduedate;

	public Date creationdate;

	public boolean splitectransfer;
}
