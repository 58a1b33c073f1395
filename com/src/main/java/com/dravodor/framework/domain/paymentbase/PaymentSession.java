package com.dravodor.framework.domain.paymentbase;

import java.util.Date;

import com.dravodor.interfaces.IBankAccount;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A payment session: payments made together from one company bank account.
 */
public abstract class PaymentSession extends PersistentObject {

	/**
	 * @return the requested execution date, may be null
	 */
	public abstract Date getExecuteDate();

	/**
	 * @return the date the session was created
	 */
	public abstract Date getCreationDate();

	/**
	 * @return the payments that go to the payment file (bank automated clearing)
	 */
	public abstract Payment[] getPaymentsForBacs();

	/**
	 * @return the company bank account the payments are made from
	 */
	public abstract IBankAccount getIBankAccount();

	/**
	 * @return true for a session that collects (direct debits), false for one that pays
	 */
	public abstract boolean getIsDirectDebit();
}
