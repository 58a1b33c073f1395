/*
 * Converts between Currency objects and CurrencyContainer rows of the currencyDao bean.
 * getCurrency copies code and decimals into a new Currency before PersistentObjectUtils.load. save
 * copies the same two fields into a fresh container, and delete passes the object on unchanged.
 */
package com.dravodor.framework.domain.currency;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.common.persistency.currency.CurrencyContainer;
import com.dravodor.common.persistency.currency.ICurrencyDao;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads currencies (table currency_t).
 */
public class CurrencyPersistencyManager {

	private static ICurrencyDao getDao() {
		// The bean is looked up again on each call rather than cached.
		return UtilitiesManager.getBean("currencyDao", ICurrencyDao.class);
	}

	/**
	 * @return the currency, or null for a null or unknown objectid
	 */
	public static Currency getCurrency(String objectid) {
		CurrencyContainer container = PersistentObjectUtils.getRow(getDao(), objectid);
		if (container == null) {
			return null;
		}
		Currency currency = new Currency();
		currency.setCode(container.code);
		// Replaces the default of 2 with the stored value, including a stored 0.
		currency.setDecimals(container.decimals);
		return PersistentObjectUtils.load(container, currency);
	}

	static void save(Currency currency) {
		CurrencyContainer container = new CurrencyContainer();
		container.code = currency.getCode();
		container.decimals = currency.getDecimals();
		PersistentObjectUtils.save(getDao(), currency, container);
	}

	static void delete(Currency currency) {
		PersistentObjectUtils.delete(getDao(), currency);
	}
}
