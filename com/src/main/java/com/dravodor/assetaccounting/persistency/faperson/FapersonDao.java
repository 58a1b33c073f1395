package com.dravodor.assetaccounting.persistency.faperson;

import com.dravodor.base.persistency.JdbcDao;

/**
 * Only a constructor, handing JdbcDao the container class and "faperson_t".
 */
public class FapersonDao extends JdbcDao<FapersonContainer> implements IFapersonDao {

	public FapersonDao() {
		super(FapersonContainer.class, "faperson_t");
	}
}
