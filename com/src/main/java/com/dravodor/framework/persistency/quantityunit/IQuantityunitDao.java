/*
 * DAO contract typed to QuantityunitContainer, adding no methods to IDao.
 */
package com.dravodor.framework.persistency.quantityunit;

import com.dravodor.base.persistency.IDao;

public interface IQuantityunitDao extends IDao<QuantityunitContainer> {
}
