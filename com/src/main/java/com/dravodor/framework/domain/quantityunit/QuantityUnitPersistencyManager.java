/*
 * Connects QuantityUnit to its DAO, which is fetched again from UtilitiesManager on each call.
 * fill() builds an object from a row, save() builds a row from an object, and delete() removes the
 * object's row. The only field mapped here is the code; PersistentObjectUtils handles the rest of
 * each load, save and delete.
 */
package com.dravodor.framework.domain.quantityunit;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.framework.persistency.quantityunit.IQuantityunitDao;
import com.dravodor.framework.persistency.quantityunit.QuantityunitContainer;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads QuantityUnit objects (table quantityunit_t).
 */
public class QuantityUnitPersistencyManager {

	private static IQuantityunitDao getDao() {
		return UtilitiesManager.getBean("quantityunitDao", IQuantityunitDao.class);
	}

	/**
	 * @return the QuantityUnit of the objectid, or null for none
	 */
	public static QuantityUnit getQuantityUnit(String objectid) {
		// A missing row gives null here instead of an exception.
		QuantityunitContainer container = PersistentObjectUtils.getRow(getDao(), objectid);
		return container == null ? null : fill(container);
	}

	static QuantityUnit fill(QuantityunitContainer container) {
		QuantityUnit object = new QuantityUnit();
		object.setCode(container.code);
		// The code is set first; the container and object are then handed to
		// PersistentObjectUtils.load.
		PersistentObjectUtils.load(container, object);
		return object;
	}

	static void save(QuantityUnit object) {
		QuantityunitContainer container = new QuantityunitContainer();
		container.code = object.getCode();
		// The container carries only the code; PersistentObjectUtils.save gets the DAO, the object
		// and the container.
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(QuantityUnit object) {
		PersistentObjectUtils.delete(getDao(), object);
	}
}
