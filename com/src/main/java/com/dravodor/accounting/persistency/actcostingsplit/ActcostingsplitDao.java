/*
 * Binds ActcostingsplitContainer to actcostingsplit_t; every operation is inherited from JdbcDao.
 */
package com.dravodor.accounting.persistency.actcostingsplit;

import com.dravodor.base.persistency.JdbcDao;

public class ActcostingsplitDao extends JdbcDao<ActcostingsplitContainer> implements IActcostingsplitDao {

	public ActcostingsplitDao() {
		super(ActcostingsplitContainer.class, "actcostingsplit_t");
	}
}
