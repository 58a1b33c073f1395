/*
 * DAO type for fixedassetareahistory rows; all operations come from IDao.
 */
package com.dravodor.assetaccounting.persistency.fixedassetareahistory;

import com.dravodor.base.persistency.IDao;

public interface IFixedassetareahistoryDao extends IDao<FixedassetareahistoryContainer> {
}
