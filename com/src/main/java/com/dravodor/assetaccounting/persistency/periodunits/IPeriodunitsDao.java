/*
 * DAO type for periodunits rows; all operations come from IDao.
 */
package com.dravodor.assetaccounting.persistency.periodunits;

import com.dravodor.base.persistency.IDao;

public interface IPeriodunitsDao extends IDao<PeriodunitsContainer> {
}
