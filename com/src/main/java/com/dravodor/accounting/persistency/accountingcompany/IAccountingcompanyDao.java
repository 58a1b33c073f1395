/*
 * Typed IDao for AccountingcompanyContainer rows, declaring nothing beyond IDao.
 */
package com.dravodor.accounting.persistency.accountingcompany;

import com.dravodor.base.persistency.IDao;

public interface IAccountingcompanyDao extends IDao<AccountingcompanyContainer> {
}
