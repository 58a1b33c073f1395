/*
 * Binds BatchContainer to batch_t; all operations come from JdbcDao.
 */
package com.dravodor.accounting.persistency.batch;

import com.dravodor.base.persistency.JdbcDao;

public class BatchDao extends JdbcDao<BatchContainer> implements IBatchDao {

	public BatchDao() {
		super(BatchContainer.class, "batch_t");
	}
}
