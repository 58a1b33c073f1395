/*
 * DAO contract typed to ResourcetextContainer rows; adds nothing to IDao.
 */
package com.dravodor.serverbase.persistency.resource;

import com.dravodor.base.persistency.IDao;

public interface IResourcetextDao extends IDao<ResourcetextContainer> {
}
