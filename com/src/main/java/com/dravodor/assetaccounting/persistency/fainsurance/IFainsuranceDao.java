package com.dravodor.assetaccounting.persistency.fainsurance;

import com.dravodor.base.persistency.IDao;

/**
 * Narrows IDao to FainsuranceContainer and adds no methods of its own.
 */
public interface IFainsuranceDao extends IDao<FainsuranceContainer> {
}
