/*
 * Typed DAO interface for VtcoefficientContainer rows that adds no methods to IDao.
 */
package com.dravodor.personnel.persistency.typeofValue.vtcoefficient;

import com.dravodor.base.persistency.IDao;

public interface IVtcoefficientDao extends IDao<VtcoefficientContainer> {}
