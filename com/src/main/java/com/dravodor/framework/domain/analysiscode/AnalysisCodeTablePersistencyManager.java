/*
 * Converts between AnalysisCodeTable objects and AnalysiscodetableContainer rows through the
 * analysiscodetableDao bean. Reads go through getRow or getRows, and then fill copies the code and
 * hands the object to PersistentObjectUtils.load. save builds a fresh container from the object's
 * code for PersistentObjectUtils.save, and delete goes straight to PersistentObjectUtils.delete.
 */
package com.dravodor.framework.domain.analysiscode;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.framework.persistency.analysiscodetable.AnalysiscodetableContainer;
import com.dravodor.framework.persistency.analysiscodetable.IAnalysiscodetableDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads AnalysisCodeTable objects (table analysiscodetable_t).
 */
public class AnalysisCodeTablePersistencyManager {

	/**
	 * The bean is looked up again on every call rather than kept in a field.
	 */
	private static IAnalysiscodetableDao getDao() {
		return UtilitiesManager.getBean("analysiscodetableDao", IAnalysiscodetableDao.class);
	}

	/**
	 * @return the object of the objectid, or null for none
	 */
	public static AnalysisCodeTable getAnalysisCodeTable(String objectid) {
		AnalysiscodetableContainer container = PersistentObjectUtils.getRow(getDao(), objectid);
		return container == null ? null : fill(container);
	}

	/**
	 * @return the objects of the rows that the filter selects, in the order given
	 */
	static AnalysisCodeTable[] find(Criterion filter, Order[] order) {
		try {
			// The order array is passed first and the filter second, which is the reverse of this
			// method's own parameter order.
			AnalysiscodetableContainer[] rows = getDao().getRows(order, filter);
			AnalysisCodeTable[] result = new AnalysisCodeTable[rows.length];
			for (int i = 0; i < rows.length; i++) {
				result[i] = fill(rows[i]);
			}
			return result;
		} catch (Exception e) {
			// Any failure of the DAO or of fill is rethrown as the exception ExceptionMapper
			// builds from it.
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static AnalysisCodeTable fill(AnalysiscodetableContainer container) {
		AnalysisCodeTable object = new AnalysisCodeTable();
		// Only the code is copied here; any other state comes from PersistentObjectUtils.load, and
		// its result is what gets returned.
		object.setCode(container.code);
		return PersistentObjectUtils.load(container, object);
	}

	static void save(AnalysisCodeTable object) {
		AnalysiscodetableContainer container = new AnalysiscodetableContainer();
		// The new container gets only the code; what else the row receives is left to
		// PersistentObjectUtils.save.
		container.code = object.getCode();
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(AnalysisCodeTable object) {
		PersistentObjectUtils.delete(getDao(), object);
	}
}
