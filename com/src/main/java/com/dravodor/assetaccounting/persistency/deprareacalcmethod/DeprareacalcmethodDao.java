package com.dravodor.assetaccounting.persistency.deprareacalcmethod;

import com.dravodor.base.persistency.JdbcDao;

/**
 * Declares just a constructor that hands JdbcDao the container class and "deprareacalcmethod_t";
 * all operations are inherited.
 */
public class DeprareacalcmethodDao extends JdbcDao<DeprareacalcmethodContainer> implements IDeprareacalcmethodDao {

	public DeprareacalcmethodDao() {
		super(DeprareacalcmethodContainer.class, "deprareacalcmethod_t");
	}
}
