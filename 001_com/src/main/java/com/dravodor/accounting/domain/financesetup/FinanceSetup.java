package com.dravodor.accounting.domain.financesetup;

import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.interfaces.ICurrency;

/**
 * The finance settings of a company.
 */
public class FinanceSetup {

	private final String mOidBaseCurrency;

	public FinanceSetup(String oidBaseCurrency) {
		mOidBaseCurrency = oidBaseCurrency;
	}

	/**
	 * @return the currency the company keeps its books in
	 */
	public ICurrency getBaseCurrency() {
		return CurrencyPersistencyManager.getCurrency(mOidBaseCurrency);
	}
}
