package com.dravodor.assetaccounting.persistency.faperson;

import com.dravodor.base.persistency.IDao;

/**
 * Narrows IDao to FapersonContainer and adds no methods of its own.
 */
public interface IFapersonDao extends IDao<FapersonContainer> {
}
