/*
 * DAO for periodunits_t; JdbcDao maps the public fields of PeriodunitsContainer to its columns.
 */
package com.dravodor.assetaccounting.persistency.periodunits;

import com.dravodor.base.persistency.JdbcDao;

public class PeriodunitsDao extends JdbcDao<PeriodunitsContainer> implements IPeriodunitsDao {

	public PeriodunitsDao() {
		super(PeriodunitsContainer.class, "periodunits_t");
	}
}
