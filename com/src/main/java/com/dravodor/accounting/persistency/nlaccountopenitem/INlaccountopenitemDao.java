/*
 * Typed IDao for NlaccountopenitemContainer rows, declaring nothing beyond IDao.
 */
package com.dravodor.accounting.persistency.nlaccountopenitem;

import com.dravodor.base.persistency.IDao;

public interface INlaccountopenitemDao extends IDao<NlaccountopenitemContainer> {
}
