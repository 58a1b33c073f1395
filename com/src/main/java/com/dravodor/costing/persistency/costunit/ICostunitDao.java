/*
 * Typed DAO interface for CostunitContainer rows; it adds nothing to IDao.
 */
package com.dravodor.costing.persistency.costunit;

import com.dravodor.base.persistency.IDao;

public interface ICostunitDao extends IDao<CostunitContainer> {
}
