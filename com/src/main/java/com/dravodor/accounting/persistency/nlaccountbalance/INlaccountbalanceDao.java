/*
 * Typed IDao for NlaccountbalanceContainer rows, declaring nothing beyond IDao.
 */
package com.dravodor.accounting.persistency.nlaccountbalance;

import com.dravodor.base.persistency.IDao;

public interface INlaccountbalanceDao extends IDao<NlaccountbalanceContainer> {
}
