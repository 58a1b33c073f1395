package com.dravodor.assetaccounting.persistency.depreciationplanit;

import com.dravodor.base.persistency.JdbcDao;

/**
 * Its sole member is a constructor that gives JdbcDao the container class and
 * "depreciationplanit_t".
 */
public class DepreciationplanitDao extends JdbcDao<DepreciationplanitContainer> implements IDepreciationplanitDao {

	public DepreciationplanitDao() {
		super(DepreciationplanitContainer.class, "depreciationplanit_t");
	}
}
