/*
 * Narrows IDao to CalcmethodContainer and adds no methods of its own.
 */
package com.dravodor.assetaccounting.persistency.calcmethod;

import com.dravodor.base.persistency.IDao;

public interface ICalcmethodDao extends IDao<CalcmethodContainer> {
}
