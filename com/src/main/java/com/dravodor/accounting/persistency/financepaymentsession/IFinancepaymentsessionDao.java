/*
 * Typed IDao for FinancepaymentsessionContainer rows, declaring nothing beyond IDao.
 */
package com.dravodor.accounting.persistency.financepaymentsession;

import com.dravodor.base.persistency.IDao;

public interface IFinancepaymentsessionDao extends IDao<FinancepaymentsessionContainer> {
}
