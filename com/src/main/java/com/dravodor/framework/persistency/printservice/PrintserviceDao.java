/*
 * Implements IPrintserviceDao by passing PrintserviceContainer and table printservice_t to
 * JdbcDao.
 */
package com.dravodor.framework.persistency.printservice;

import com.dravodor.base.persistency.JdbcDao;

public class PrintserviceDao extends JdbcDao<PrintserviceContainer> implements IPrintserviceDao {

	public PrintserviceDao() {
		super(PrintserviceContainer.class, "printservice_t");
	}
}
