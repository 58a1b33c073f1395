/*
 * DAO for performanceunits_t; JdbcDao builds every statement from the public fields of
 * PerformanceunitsContainer and the bookkeeping columns.
 */
package com.dravodor.assetaccounting.persistency.performanceunits;

import com.dravodor.base.persistency.JdbcDao;

public class PerformanceunitsDao extends JdbcDao<PerformanceunitsContainer> implements IPerformanceunitsDao {

	public PerformanceunitsDao() {
		super(PerformanceunitsContainer.class, "performanceunits_t");
	}
}
