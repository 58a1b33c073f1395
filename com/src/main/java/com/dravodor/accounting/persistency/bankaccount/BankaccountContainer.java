/*
 * One row of bankaccount_t: a company's bank account with IBAN, SWIFT, sorting code and account
 * number, and the oids of its currency and nominal account.
 */
package com.dravodor.accounting.persistency.bankaccount;

import com.dravodor.base.persistency.PersistencyContainer;

public class BankaccountContainer extends PersistencyContainer {

	public String oidcompany;

	public String note;

	public String iban;

	public String swift;

	public String banksortingcode;

	public String cucnumber;

	public String bankaccountnumber;

	public String oidcurrency;

	public String oidnominalaccount;
}
