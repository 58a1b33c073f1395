/*
 * Data access for AnalysiscodetableContainer, passing that class and table name
 * analysiscodetable_t to JdbcDao.
 */
package com.dravodor.framework.persistency.analysiscodetable;

import com.dravodor.base.persistency.JdbcDao;

public class AnalysiscodetableDao extends JdbcDao<AnalysiscodetableContainer> implements IAnalysiscodetableDao {

	public AnalysiscodetableDao() {
		super(AnalysiscodetableContainer.class, "analysiscodetable_t");
	}
}
