package com.dravodor.assetaccounting.persistency.fafinancialperioddetail;

import com.dravodor.base.persistency.IDao;

/**
 * Narrows IDao to FafinancialperioddetailContainer and adds no methods of its own.
 */
public interface IFafinancialperioddetailDao extends IDao<FafinancialperioddetailContainer> {
}
