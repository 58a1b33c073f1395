package com.dravodor.assetaccounting.persistency.fafinancialyear;

import com.dravodor.base.persistency.IDao;

/**
 * Narrows IDao to FafinancialyearContainer and adds no methods of its own.
 */
public interface IFafinancialyearDao extends IDao<FafinancialyearContainer> {
}
