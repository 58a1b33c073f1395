package com.dravodor.assetaccounting.persistency.fixedasset;

import com.dravodor.base.persistency.JdbcDao;

/**
 * Only a constructor, passing the container class and "fixedasset_t" on to JdbcDao.
 */
public class FixedassetDao extends JdbcDao<FixedassetContainer> implements IFixedassetDao {

	public FixedassetDao() {
		super(FixedassetContainer.class, "fixedasset_t");
	}
}
