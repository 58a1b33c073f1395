package com.dravodor.assetaccounting.persistency.faseqnosetup;

import com.dravodor.base.persistency.JdbcDao;

/**
 * Only a constructor, which gives JdbcDao FaseqnosetupContainer and "faseqnosetup_t"; everything
 * else is inherited.
 */
public class FaseqnosetupDao extends JdbcDao<FaseqnosetupContainer> implements IFaseqnosetupDao {

	public FaseqnosetupDao() {
		super(FaseqnosetupContainer.class, "faseqnosetup_t");
	}
}
