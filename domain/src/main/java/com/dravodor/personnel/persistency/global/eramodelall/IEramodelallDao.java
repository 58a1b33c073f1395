/*
 * Typed DAO interface for EramodelallContainer rows that adds no methods to IDao.
 */
package com.dravodor.personnel.persistency.global.eramodelall;

import com.dravodor.base.persistency.IDao;

public interface IEramodelallDao extends IDao<EramodelallContainer> {}
