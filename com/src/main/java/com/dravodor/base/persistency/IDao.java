package com.dravodor.base.persistency;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * The operations of a generated DAO over one table or view.
 *
 * @param <C> the container of a row
 */
public interface IDao<C extends PersistencyContainer> {

	C[] getRows(Order[] order, Criterion filter) throws Exception;

	PersistencyDataSet getDataSet(Order[] order, Criterion filter) throws Exception;

	long getRowCount(Criterion filter) throws Exception;

	boolean exists(Criterion filter) throws Exception;

	/**
	 * @return the row, or null when there is none
	 */
	C getRowByObjectID(String objectid) throws Exception;

	C getInitializedInstance();

	C insert(String userCode, C container) throws Exception;

	/**
	 * Updates the row of the container's objectid and version; a row changed meanwhile is refused.
	 */
	C update(String userCode, C container) throws Exception;

	void delete(String userCode, String objectid, int version) throws Exception;

	/**
	 * Writes the named columns of the container to every row that the filter selects.
	 *
	 * @return the number of rows updated
	 */
	int updateAttributes(C container, String[] attributes, Criterion filter) throws Exception;
}
