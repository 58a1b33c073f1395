/*
 * Converts FixedAssetAreaHistory objects to and from FixedassetareahistoryContainer rows through a
 * DAO bean. find runs the filter and turns each row into an object with fill, which copies the
 * four oids and the net book value before PersistentObjectUtils.load finishes it. save copies the
 * same five fields into a new container, and delete hands the object straight to the helper.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.persistency.fixedassetareahistory.FixedassetareahistoryContainer;
import com.dravodor.assetaccounting.persistency.fixedassetareahistory.IFixedassetareahistoryDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads FixedAssetAreaHistory objects (table fixedassetareahistory_t).
 */
public class FixedAssetAreaHistoryPersistencyManager {

	/**
	 * The DAO is fetched by bean name on every call rather than kept in a field.
	 */
	private static IFixedassetareahistoryDao getDao() {
		return UtilitiesManager.getBean("fixedassetareahistoryDao", IFixedassetareahistoryDao.class);
	}

	/**
	 * @return the objects of the rows that the filter selects, in the order given
	 */
	static FixedAssetAreaHistory[] find(Criterion filter, Order[] order) {
		FixedassetareahistoryContainer[] rows = PersistentObjectUtils.getRows(getDao(), order, filter);
		// One object per row, in row order, so a filter matching nothing gives an empty array.
		FixedAssetAreaHistory[] result = new FixedAssetAreaHistory[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = fill(rows[i]);
		}
		return result;
	}

	private static FixedAssetAreaHistory fill(FixedassetareahistoryContainer container) {
		FixedAssetAreaHistory object = new FixedAssetAreaHistory();
		object.setOidFixedAssetHistory(container.oidfixedassethistory);
		object.setOidFixedAsset(container.oidfixedasset);
		object.setOidFixedAssetArea(container.oidfixedassetarea);
		object.setOidDeprArea(container.oiddeprarea);
		object.setNetBookValue(container.netbookvalue);
		return PersistentObjectUtils.load(container, object);
	}

	static void save(FixedAssetAreaHistory object) {
		// Must copy the same fields that fill reads, or a saved value would not come back on load.
		FixedassetareahistoryContainer container = new FixedassetareahistoryContainer();
		container.oidfixedassethistory = object.getOidFixedAssetHistory();
		container.oidfixedasset = object.getOidFixedAsset();
		container.oidfixedassetarea = object.getOidFixedAssetArea();
		container.oiddeprarea = object.getOidDeprArea();
		container.netbookvalue = object.getNetBookValue();
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(FixedAssetAreaHistory object) {
		PersistentObjectUtils.delete(getDao(), object);
	}
}
