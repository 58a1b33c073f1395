package com.dravodor.accounting.persistency.personalaccount;

import java.math.BigDecimal;
import java.util.Date;

import com.dravodor.base.persistency.PersistencyContainer;

/**
 * An item (invoice, payment, ...) of a personal account in a financial year, in base and entered currency.
 */
public class PersonalaccountopenitemContainer extends PersistencyContainer {

	public String oidpersonalaccount;

	public String oidfinancialyear;

	public Date transactiondate;

	public boolean isdebit;

	public BigDecimal baseamount;

	public String oidcurrency;

	public BigDecimal amount;

	public String referencenumber;

	public String ksefnumber;
}
