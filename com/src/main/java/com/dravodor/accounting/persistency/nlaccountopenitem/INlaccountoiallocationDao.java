/*
 * Typed IDao for NlaccountoiallocationContainer rows, declaring nothing beyond IDao.
 */
package com.dravodor.accounting.persistency.nlaccountopenitem;

import com.dravodor.base.persistency.IDao;

public interface INlaccountoiallocationDao extends IDao<NlaccountoiallocationContainer> {
}
