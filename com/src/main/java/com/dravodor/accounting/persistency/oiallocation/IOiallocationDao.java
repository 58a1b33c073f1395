/*
 * Typed IDao for OiallocationContainer rows, declaring nothing beyond IDao.
 */
package com.dravodor.accounting.persistency.oiallocation;

import com.dravodor.base.persistency.IDao;

public interface IOiallocationDao extends IDao<OiallocationContainer> {
}
