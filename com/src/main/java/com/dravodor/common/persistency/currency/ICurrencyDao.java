/*
 * The typed data access interface for currency rows, implemented by CurrencyDao.
 */
package com.dravodor.common.persistency.currency;

import com.dravodor.base.persistency.IDao;

public interface ICurrencyDao extends IDao<CurrencyContainer> {
}
