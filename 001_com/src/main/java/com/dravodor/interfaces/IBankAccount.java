package com.dravodor.interfaces;

/**
 * A company bank account as the payment formats see it.
 */
public interface IBankAccount {

	String getObjectid();

	/**
	 * @return the free note of the account, may be null
	 */
	String getNote();
}
