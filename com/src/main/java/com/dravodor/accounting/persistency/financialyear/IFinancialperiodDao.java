/*
 * Typed IDao for FinancialperiodContainer rows, declaring nothing beyond IDao.
 */
package com.dravodor.accounting.persistency.financialyear;

import com.dravodor.base.persistency.IDao;

public interface IFinancialperiodDao extends IDao<FinancialperiodContainer> {
}
