package com.dravodor.assetaccounting.persistency.fafinancialperiod;

import com.dravodor.base.persistency.JdbcDao;

/**
 * Its single member is a constructor that gives JdbcDao the container class and
 * "fafinancialperiod_t".
 */
public class FafinancialperiodDao extends JdbcDao<FafinancialperiodContainer> implements IFafinancialperiodDao {

	public FafinancialperiodDao() {
		super(FafinancialperiodContainer.class, "fafinancialperiod_t");
	}
}
