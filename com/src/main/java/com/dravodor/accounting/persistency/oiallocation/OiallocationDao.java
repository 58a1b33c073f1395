/*
 * Binds OiallocationContainer to oiallocation_t; all operations come from JdbcDao.
 */
package com.dravodor.accounting.persistency.oiallocation;

import com.dravodor.base.persistency.JdbcDao;

public class OiallocationDao extends JdbcDao<OiallocationContainer> implements IOiallocationDao {

	public OiallocationDao() {
		super(OiallocationContainer.class, "oiallocation_t");
	}
}
