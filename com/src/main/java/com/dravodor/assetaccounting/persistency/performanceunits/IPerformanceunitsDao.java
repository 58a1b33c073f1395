/*
 * DAO type for performanceunits rows; all operations come from IDao.
 */
package com.dravodor.assetaccounting.persistency.performanceunits;

import com.dravodor.base.persistency.IDao;

public interface IPerformanceunitsDao extends IDao<PerformanceunitsContainer> {
}
