/*
 * Typed IDao for GeneratepaymentremittanceContainer rows, declaring nothing beyond IDao.
 */
package com.dravodor.accounting.persistency.financepayment;

import com.dravodor.base.persistency.IDao;

public interface IGeneratepaymentremittanceDao extends IDao<GeneratepaymentremittanceContainer> {
}
