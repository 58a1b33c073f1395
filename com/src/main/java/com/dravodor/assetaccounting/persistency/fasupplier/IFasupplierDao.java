package com.dravodor.assetaccounting.persistency.fasupplier;

import com.dravodor.base.persistency.IDao;

/**
 * Narrows IDao to FasupplierContainer and adds no methods of its own.
 */
public interface IFasupplierDao extends IDao<FasupplierContainer> {
}
