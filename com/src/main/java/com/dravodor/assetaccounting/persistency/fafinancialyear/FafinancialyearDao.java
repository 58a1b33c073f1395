package com.dravodor.assetaccounting.persistency.fafinancialyear;

import com.dravodor.base.persistency.JdbcDao;

/**
 * Only a constructor, which passes FafinancialyearContainer and "fafinancialyear_t" to JdbcDao.
 */
public class FafinancialyearDao extends JdbcDao<FafinancialyearContainer> implements IFafinancialyearDao {

	public FafinancialyearDao() {
		super(FafinancialyearContainer.class, "fafinancialyear_t");
	}
}
