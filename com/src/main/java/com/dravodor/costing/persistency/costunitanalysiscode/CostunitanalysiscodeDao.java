/*
 * Binds CostunitanalysiscodeContainer to table costunitanalysiscode_t by passing both to the
 * JdbcDao constructor, which CostunitanalysiscodeDao adds nothing to.
 */
package com.dravodor.costing.persistency.costunitanalysiscode;

import com.dravodor.base.persistency.JdbcDao;

public class CostunitanalysiscodeDao extends JdbcDao<CostunitanalysiscodeContainer> implements ICostunitanalysiscodeDao {

	public CostunitanalysiscodeDao() {
		super(CostunitanalysiscodeContainer.class, "costunitanalysiscode_t");
	}
}
