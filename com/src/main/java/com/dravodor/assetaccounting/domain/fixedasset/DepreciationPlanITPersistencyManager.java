/*
 * Converts between DepreciationPlanIT objects and DepreciationplanitContainer rows, fetching the
 * DAO by bean name for each operation. find reads the rows a criterion selects and turns each into
 * an object through fill. save builds a new container from the object's three values and hands
 * both to PersistentObjectUtils, and delete passes the object straight on.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.persistency.depreciationplanit.DepreciationplanitContainer;
import com.dravodor.assetaccounting.persistency.depreciationplanit.IDepreciationplanitDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads DepreciationPlanIT objects (table depreciationplanit_t).
 */
public class DepreciationPlanITPersistencyManager {

	private static IDepreciationplanitDao getDao() {
		// The DAO is looked up on every call instead of being kept in a field, so each operation
		// uses whatever bean is registered under that name at the time.
		return UtilitiesManager.getBean("depreciationplanitDao", IDepreciationplanitDao.class);
	}

	/**
	 * @return the objects of the rows that the filter selects, in the order given
	 */
	static DepreciationPlanIT[] find(Criterion filter, Order[] order) {
		// An empty selection gives a zero-length array, because the result array is sized from the
		// rows.
		DepreciationplanitContainer[] rows = PersistentObjectUtils.getRows(getDao(), order, filter);
		DepreciationPlanIT[] result = new DepreciationPlanIT[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = fill(rows[i]);
		}
		return result;
	}

	private static DepreciationPlanIT fill(DepreciationplanitContainer container) {
		DepreciationPlanIT object = new DepreciationPlanIT();
		object.setOidFixedAssetArea(container.oidfixedassetarea);
		object.setYearOfUse(container.yearofuse);
		object.setDepreciationPercent(container.depreciationpercent);
		// The three column values are set before the container and object go to
		// PersistentObjectUtils.load, and load's return value is what find puts in its array.
		return PersistentObjectUtils.load(container, object);
	}

	static void save(DepreciationPlanIT object) {
		DepreciationplanitContainer container = new DepreciationplanitContainer();
		container.oidfixedassetarea = object.getOidFixedAssetArea();
		container.yearofuse = object.getYearOfUse();
		container.depreciationpercent = object.getDepreciationPercent();
		// The container is built fresh from the object's getters each time, so any field not
		// copied here is not written.
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(DepreciationPlanIT object) {
		PersistentObjectUtils.delete(getDao(), object);
	}
}
