/*
 * Reads nlacctransact_t rows as NlacctransactContainer and overrides getDataSet and getRowCount,
 * so that any exception from JdbcDao goes through ExceptionMapper.makeApplicationException and is
 * rethrown unchecked, as INlacctransactDao promises.
 */
package com.dravodor.accounting.persistency.nlacctransact;

import com.dravodor.base.persistency.JdbcDao;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.mapper.ExceptionMapper;

public class NlacctransactDao extends JdbcDao<NlacctransactContainer> implements INlacctransactDao {

	public NlacctransactDao() {
		super(NlacctransactContainer.class, "nlacctransact_t");
	}

	@Override
	public PersistencyDataSet getDataSet(Order[] order, Criterion filter) {
		// Catching Exception also maps runtime exceptions thrown by super.
		try {
			return super.getDataSet(order, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	@Override
	public long getRowCount(Criterion filter) {
		try {
			return super.getRowCount(filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
