package com.dravodor.assetaccounting.persistency.fixedassetarea;

import com.dravodor.base.persistency.JdbcDao;

/**
 * Declares just a constructor that hands JdbcDao the container class and "fixedassetarea_t".
 */
public class FixedassetareaDao extends JdbcDao<FixedassetareaContainer> implements IFixedassetareaDao {

	public FixedassetareaDao() {
		super(FixedassetareaContainer.class, "fixedassetarea_t");
	}
}
