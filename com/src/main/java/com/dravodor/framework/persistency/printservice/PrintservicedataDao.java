/*
 * Implements IPrintservicedataDao by passing PrintservicedataContainer and table
 * printservicedata_t to JdbcDao.
 */
package com.dravodor.framework.persistency.printservice;

import com.dravodor.base.persistency.JdbcDao;

public class PrintservicedataDao extends JdbcDao<PrintservicedataContainer> implements IPrintservicedataDao {

	public PrintservicedataDao() {
		super(PrintservicedataContainer.class, "printservicedata_t");
	}
}
