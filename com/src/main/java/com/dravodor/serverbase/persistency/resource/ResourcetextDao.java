/*
 * JDBC DAO binding ResourcetextContainer rows to resourcetext_t; all behaviour comes from JdbcDao.
 */
package com.dravodor.serverbase.persistency.resource;

import com.dravodor.base.persistency.JdbcDao;

public class ResourcetextDao extends JdbcDao<ResourcetextContainer> implements IResourcetextDao {

	public ResourcetextDao() {
		super(ResourcetextContainer.class, "resourcetext_t");
	}
}
