/*
 * Typed DAO interface for CosttypebaseContainer rows; it adds nothing to IDao.
 */
package com.dravodor.costing.persistency.costtypebase;

import com.dravodor.base.persistency.IDao;

public interface ICosttypebaseDao extends IDao<CosttypebaseContainer> {
}
