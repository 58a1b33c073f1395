package com.dravodor.assetaccounting.persistency.depreciationplanit;

import com.dravodor.base.persistency.IDao;

/**
 * Narrows IDao to DepreciationplanitContainer and adds no methods of its own.
 */
public interface IDepreciationplanitDao extends IDao<DepreciationplanitContainer> {
}
