package com.dravodor.interfaces;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;

/**
 * A company bank account as the payment formats see it.
 */
public interface IBankAccount {

	String getObjectid();

	/**
	 * @return the free note of the account, may be null
	 */
	String getNote();

	/**
	 * @return the company the account belongs to
	 */
	AccountingCompany getCompany();

	String getBankSortingCode();

	String getBankAccountNumber();

	String getIban();

	/**
	 * @return the BIC of the account's bank, may be null
	 */
	String getSwift();

	/**
	 * @return the currency of the account
	 */
	ICurrency getCurrency();
}
