package com.dravodor.accounting.domain.batch;

import com.dravodor.accounting.persistency.batch.BatchContainer;
import com.dravodor.accounting.persistency.batch.IBatchDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Loads batches (table batch_t).
 */
public class BatchPersistencyManager {

	/**
	 * @return the batch of the name, or null when there is none
	 */
	public static Batch getBatch(String batchName) throws BusinessDomainException {
		BatchContainer row = PersistentObjectUtils.getFirstRow(UtilitiesManager.getBean("batchDao", IBatchDao.class),
				Restrictions.eq("name", batchName));
		return row == null ? null : new Batch(row);
	}
}
