/*
 * DAO type for fixedassethistory rows; all operations come from IDao.
 */
package com.dravodor.assetaccounting.persistency.fixedassethistory;

import com.dravodor.base.persistency.IDao;

public interface IFixedassethistoryDao extends IDao<FixedassethistoryContainer> {
}
