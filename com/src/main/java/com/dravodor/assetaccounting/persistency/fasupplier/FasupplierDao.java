package com.dravodor.assetaccounting.persistency.fasupplier;

import com.dravodor.base.persistency.JdbcDao;

/**
 * Its single member hands JdbcDao the container class and "fasupplier_t".
 */
public class FasupplierDao extends JdbcDao<FasupplierContainer> implements IFasupplierDao {

	public FasupplierDao() {
		super(FasupplierContainer.class, "fasupplier_t");
	}
}
