/*
 * Typed DAO interface for KorecustomerContainer rows; it adds nothing to IDao.
 */
package com.dravodor.costing.persistency.korecustomer;

import com.dravodor.base.persistency.IDao;

public interface IKorecustomerDao extends IDao<KorecustomerContainer> {
}
