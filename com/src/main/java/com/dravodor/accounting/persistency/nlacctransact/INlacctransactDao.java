package com.dravodor.accounting.persistency.nlacctransact;

import com.dravodor.base.persistency.IDao;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface INlacctransactDao extends IDao<NlacctransactContainer> {

	/**
	 * As {@link IDao#getDataSet(Order[], Criterion)}; a database error is unchecked.
	 */
	PersistencyDataSet getDataSet(Order[] order, Criterion filter);

	/**
	 * As {@link IDao#getRowCount(Criterion)}; a database error is unchecked.
	 */
	long getRowCount(Criterion filter);
}
