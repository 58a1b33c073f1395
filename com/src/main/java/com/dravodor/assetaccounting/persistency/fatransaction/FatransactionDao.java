package com.dravodor.assetaccounting.persistency.fatransaction;

import com.dravodor.base.persistency.JdbcDao;

/**
 * Declares only a constructor, which passes the container class and "fatransaction_t" to JdbcDao.
 */
public class FatransactionDao extends JdbcDao<FatransactionContainer> implements IFatransactionDao {

	public FatransactionDao() {
		super(FatransactionContainer.class, "fatransaction_t");
	}
}
