package com.dravodor.assetaccounting.persistency.facostcentre;

import com.dravodor.base.persistency.JdbcDao;

/**
 * Declares just a constructor, which passes the container class and "facostcentre_t" on to
 * JdbcDao.
 */
public class FacostcentreDao extends JdbcDao<FacostcentreContainer> implements IFacostcentreDao {

	public FacostcentreDao() {
		super(FacostcentreContainer.class, "facostcentre_t");
	}
}
