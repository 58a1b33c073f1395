/*
 * Typed IDao for NomledgeritemContainer rows, declaring nothing beyond IDao.
 */
package com.dravodor.accounting.persistency.nomledgeritem;

import com.dravodor.base.persistency.IDao;

public interface INomledgeritemDao extends IDao<NomledgeritemContainer> {
}
