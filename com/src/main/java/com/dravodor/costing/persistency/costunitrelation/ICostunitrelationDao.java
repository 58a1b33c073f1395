/*
 * Typed DAO interface for CostunitrelationContainer rows; it adds nothing to IDao.
 */
package com.dravodor.costing.persistency.costunitrelation;

import com.dravodor.base.persistency.IDao;

public interface ICostunitrelationDao extends IDao<CostunitrelationContainer> {
}
