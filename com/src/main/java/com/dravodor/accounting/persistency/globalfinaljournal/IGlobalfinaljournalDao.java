/*
 * Typed IDao for GlobalfinaljournalContainer rows, declaring nothing beyond IDao.
 */
package com.dravodor.accounting.persistency.globalfinaljournal;

import com.dravodor.base.persistency.IDao;

public interface IGlobalfinaljournalDao extends IDao<GlobalfinaljournalContainer> {
}
