package com.dravodor.assetaccounting.persistency.fatransaction;

import com.dravodor.base.persistency.IDao;

/**
 * Narrows IDao to FatransactionContainer and adds no methods of its own.
 */
public interface IFatransactionDao extends IDao<FatransactionContainer> {
}
