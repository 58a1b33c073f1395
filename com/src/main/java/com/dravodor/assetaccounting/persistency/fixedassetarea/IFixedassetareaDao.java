package com.dravodor.assetaccounting.persistency.fixedassetarea;

import com.dravodor.base.persistency.IDao;

/**
 * Narrows IDao to FixedassetareaContainer and adds no methods of its own.
 */
public interface IFixedassetareaDao extends IDao<FixedassetareaContainer> {
}
