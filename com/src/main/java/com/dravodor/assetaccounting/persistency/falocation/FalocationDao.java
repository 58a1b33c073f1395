package com.dravodor.assetaccounting.persistency.falocation;

import com.dravodor.base.persistency.JdbcDao;

/**
 * Its sole member passes FalocationContainer and "falocation_t" on to JdbcDao.
 */
public class FalocationDao extends JdbcDao<FalocationContainer> implements IFalocationDao {

	public FalocationDao() {
		super(FalocationContainer.class, "falocation_t");
	}
}
