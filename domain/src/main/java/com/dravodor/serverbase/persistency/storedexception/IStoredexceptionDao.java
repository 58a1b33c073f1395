/*
 * Typed DAO interface for StoredexceptionContainer rows that adds no methods to IDao.
 */
package com.dravodor.serverbase.persistency.storedexception;

import com.dravodor.base.persistency.IDao;

public interface IStoredexceptionDao extends IDao<StoredexceptionContainer> {}
