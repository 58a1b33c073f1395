/*
 * Typed IDao for BankaccountContainer rows, declaring nothing beyond IDao.
 */
package com.dravodor.accounting.persistency.bankaccount;

import com.dravodor.base.persistency.IDao;

public interface IBankaccountDao extends IDao<BankaccountContainer> {
}
