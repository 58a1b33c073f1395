/*
 * DAO type for transfatransact rows; all operations come from IDao.
 */
package com.dravodor.assetaccounting.persistency.transfatransact;

import com.dravodor.base.persistency.IDao;

public interface ITransfatransactDao extends IDao<TransfatransactContainer> {
}
