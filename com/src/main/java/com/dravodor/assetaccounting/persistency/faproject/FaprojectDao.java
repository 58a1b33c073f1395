package com.dravodor.assetaccounting.persistency.faproject;

import com.dravodor.base.persistency.JdbcDao;

/**
 * Declares just a constructor that passes the container class and "faproject_t" to JdbcDao.
 */
public class FaprojectDao extends JdbcDao<FaprojectContainer> implements IFaprojectDao {

	public FaprojectDao() {
		super(FaprojectContainer.class, "faproject_t");
	}
}
