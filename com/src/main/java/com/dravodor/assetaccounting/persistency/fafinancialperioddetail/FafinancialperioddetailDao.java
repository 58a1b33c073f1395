package com.dravodor.assetaccounting.persistency.fafinancialperioddetail;

import com.dravodor.base.persistency.JdbcDao;

/**
 * Adds just a constructor that hands JdbcDao the container class and "fafinancialperioddetail_t";
 * all other behaviour comes from JdbcDao.
 */
public class FafinancialperioddetailDao extends JdbcDao<FafinancialperioddetailContainer> implements IFafinancialperioddetailDao {

	public FafinancialperioddetailDao() {
		super(FafinancialperioddetailContainer.class, "fafinancialperioddetail_t");
	}
}
