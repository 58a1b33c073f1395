/*
 * Typed DAO interface for OrdernotypesContainer rows; it adds nothing to IDao.
 */
package com.dravodor.costing.persistency.ordernotypes;

import com.dravodor.base.persistency.IDao;

public interface IOrdernotypesDao extends IDao<OrdernotypesContainer> {
}
