package com.dravodor.assetaccounting.persistency.fatransseqno;

import com.dravodor.base.persistency.IDao;

/**
 * Narrows IDao to FatransseqnoContainer and adds no methods of its own.
 */
public interface IFatransseqnoDao extends IDao<FatransseqnoContainer> {
}
