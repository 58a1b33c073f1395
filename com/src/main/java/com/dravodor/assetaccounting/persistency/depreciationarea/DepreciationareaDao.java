package com.dravodor.assetaccounting.persistency.depreciationarea;

import com.dravodor.base.persistency.JdbcDao;

/**
 * Defines only a constructor, which passes the container class and "depreciationarea_t" to
 * JdbcDao; everything else is inherited.
 */
public class DepreciationareaDao extends JdbcDao<DepreciationareaContainer> implements IDepreciationareaDao {

	public DepreciationareaDao() {
		super(DepreciationareaContainer.class, "depreciationarea_t");
	}
}
