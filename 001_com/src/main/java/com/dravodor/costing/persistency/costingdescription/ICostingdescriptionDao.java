package com.dravodor.costing.persistency.costingdescription;

import com.dravodor.base.persistency.IDao;

public interface ICostingdescriptionDao extends IDao<CostingdescriptionContainer> {
}
