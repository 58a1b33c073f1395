/*
 * Typed IDao for BatchContainer rows, declaring nothing beyond IDao.
 */
package com.dravodor.accounting.persistency.batch;

import com.dravodor.base.persistency.IDao;

public interface IBatchDao extends IDao<BatchContainer> {
}
