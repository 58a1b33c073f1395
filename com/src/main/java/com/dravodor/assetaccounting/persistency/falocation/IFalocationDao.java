package com.dravodor.assetaccounting.persistency.falocation;

import com.dravodor.base.persistency.IDao;

/**
 * Narrows IDao to FalocationContainer and adds no methods of its own.
 */
public interface IFalocationDao extends IDao<FalocationContainer> {
}
