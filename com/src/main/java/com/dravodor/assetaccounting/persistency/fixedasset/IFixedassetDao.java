package com.dravodor.assetaccounting.persistency.fixedasset;

import com.dravodor.base.persistency.IDao;

/**
 * Narrows IDao to FixedassetContainer and adds no methods of its own.
 */
public interface IFixedassetDao extends IDao<FixedassetContainer> {
}
