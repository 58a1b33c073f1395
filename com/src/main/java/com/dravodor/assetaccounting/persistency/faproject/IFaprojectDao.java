package com.dravodor.assetaccounting.persistency.faproject;

import com.dravodor.base.persistency.IDao;

/**
 * Narrows IDao to FaprojectContainer and adds no methods of its own.
 */
public interface IFaprojectDao extends IDao<FaprojectContainer> {
}
