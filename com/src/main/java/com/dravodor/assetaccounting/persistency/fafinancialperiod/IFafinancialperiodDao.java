package com.dravodor.assetaccounting.persistency.fafinancialperiod;

import com.dravodor.base.persistency.IDao;

/**
 * Narrows IDao to FafinancialperiodContainer and adds no methods of its own.
 */
public interface IFafinancialperiodDao extends IDao<FafinancialperiodContainer> {
}
