package com.dravodor.accounting.domain.financesetup;

import com.dravodor.base.exception.BusinessDomainException;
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

	/**
	 * @return which of the company's currencies the currency is
	 * @throws BusinessDomainException when it is not a currency of the company
	 */
	public CurrencyType getBaseCurrencyType(ICurrency currency) throws BusinessDomainException {
		if (currency.getObjectid().equals(mOidBaseCurrency)) {
			return CurrencyType.BASE_CURRENCY;
		}
		throw new BusinessDomainException("CurrencyNotOfCompany", "currency " + currency.getCode() + " is not a currency of the company");
	}
}
