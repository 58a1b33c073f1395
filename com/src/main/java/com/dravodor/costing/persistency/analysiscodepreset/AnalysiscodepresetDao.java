/*
 * Binds analysiscodepreset_t to AnalysiscodepresetContainer through the generic JDBC DAO, given
 * that table name.
 */
package com.dravodor.costing.persistency.analysiscodepreset;

import com.dravodor.base.persistency.JdbcDao;

public class AnalysiscodepresetDao extends JdbcDao<AnalysiscodepresetContainer> implements IAnalysiscodepresetDao {

	public AnalysiscodepresetDao() {
		super(AnalysiscodepresetContainer.class, "analysiscodepreset_t");
	}
}
