package com.dravodor.framework.domain.currency;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.session.SessionContext;
import com.dravodor.common.persistency.currency.CurrencyContainer;
import com.dravodor.common.persistency.currency.ICurrencyDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Stores and loads currencies (table currency_t).
 */
public class CurrencyPersistencyManager {

	private static ICurrencyDao getDao() {
		return UtilitiesManager.getBean("currencyDao", ICurrencyDao.class);
	}

	/**
	 * @return the currency, or null for a null or unknown objectid
	 */
	public static Currency getCurrency(String objectid) {
		if (objectid == null) {
			return null;
		}
		try {
			CurrencyContainer container = getDao().getRowByObjectID(objectid);
			if (container == null) {
				return null;
			}
			Currency currency = new Currency();
			currency.setCode(container.code);
			currency.setDecimals(container.decimals);
			currency.setObjectid(container.getObjectid());
			currency.setVersion(container.getVersion());
			currency.setTimestamp(container.getObjectTS());
			currency.setLastuser(container.getLastUserid());
			return currency;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	static void save(Currency currency) {
		CurrencyContainer container = new CurrencyContainer();
		container.code = currency.getCode();
		container.decimals = currency.getDecimals();
		container.setObjectid(currency.getObjectid());
		container.setVersion(currency.getVersion());
		String user = SessionContext.getInstance().getSession().getUserCode();
		try {
			container = currency.isNew() ? getDao().insert(user, container) : getDao().update(user, container);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		currency.setObjectid(container.getObjectid());
		currency.setVersion(container.getVersion());
		currency.setTimestamp(container.getObjectTS());
		currency.setLastuser(container.getLastUserid());
	}

	static void delete(Currency currency) {
		try {
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), currency.getObjectid(),
					currency.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
