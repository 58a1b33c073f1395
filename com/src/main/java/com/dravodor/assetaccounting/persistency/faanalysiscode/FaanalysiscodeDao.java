package com.dravodor.assetaccounting.persistency.faanalysiscode;

import com.dravodor.base.persistency.JdbcDao;

/**
 * Only a constructor, which hands JdbcDao FaanalysiscodeContainer and "faanalysiscode_t".
 */
public class FaanalysiscodeDao extends JdbcDao<FaanalysiscodeContainer> implements IFaanalysiscodeDao {

	public FaanalysiscodeDao() {
		super(FaanalysiscodeContainer.class, "faanalysiscode_t");
	}
}
