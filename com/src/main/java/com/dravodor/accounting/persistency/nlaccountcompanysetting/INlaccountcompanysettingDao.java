/*
 * Typed IDao for NlaccountcompanysettingContainer rows, declaring nothing beyond IDao.
 */
package com.dravodor.accounting.persistency.nlaccountcompanysetting;

import com.dravodor.base.persistency.IDao;

public interface INlaccountcompanysettingDao extends IDao<NlaccountcompanysettingContainer> {
}
