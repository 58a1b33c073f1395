package com.dravodor.accounting.domain.batch;

import com.dravodor.accounting.persistency.batch.BatchContainer;
import com.dravodor.accounting.persistency.batch.IBatchDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Loads batches (table batch_t).
 */
public class BatchPersistencyManager {

	/**
	 * @return the batch of the name, or null when there is none
	 */
	public static Batch getBatch(String batchName) throws BusinessDomainException {
		try {
			BatchContainer[] rows = UtilitiesManager.getBean("batchDao", IBatchDao.class).getRows(null, Restrictions.eq("name", batchName));
			return rows.length == 0 ? null : new Batch(rows[0]);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
