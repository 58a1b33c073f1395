package com.dravodor.assetaccounting.persistency.faanalysiscode;

import com.dravodor.base.persistency.IDao;

/**
 * Narrows IDao to FaanalysiscodeContainer and adds no methods of its own.
 */
public interface IFaanalysiscodeDao extends IDao<FaanalysiscodeContainer> {
}
