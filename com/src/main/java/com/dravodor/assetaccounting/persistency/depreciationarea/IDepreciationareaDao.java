package com.dravodor.assetaccounting.persistency.depreciationarea;

import com.dravodor.base.persistency.IDao;

/**
 * Narrows IDao to DepreciationareaContainer and adds no methods of its own.
 */
public interface IDepreciationareaDao extends IDao<DepreciationareaContainer> {
}
