package com.dravodor.assetaccounting.persistency.fainsurance;

import com.dravodor.base.persistency.JdbcDao;

/**
 * Declares only a constructor, which gives JdbcDao the container class and "fainsurance_t".
 */
public class FainsuranceDao extends JdbcDao<FainsuranceContainer> implements IFainsuranceDao {

	public FainsuranceDao() {
		super(FainsuranceContainer.class, "fainsurance_t");
	}
}
