package com.dravodor.costing.persistency.costingdescription;

import com.dravodor.base.persistency.JdbcDao;

public class CostingdescriptionDao extends JdbcDao<CostingdescriptionContainer> implements ICostingdescriptionDao {

	public CostingdescriptionDao() {
		super(CostingdescriptionContainer.class, "costingdescription_t");
	}
}
