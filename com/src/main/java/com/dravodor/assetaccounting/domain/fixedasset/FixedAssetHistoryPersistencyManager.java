/*
 * Maps FixedAssetHistory objects to and from FixedassethistoryContainer rows through a DAO bean.
 * Each read goes through fill, which copies the asset objectid and validfrom date and then lets
 * PersistentObjectUtils.load complete the object. save builds a fresh container from the same two
 * fields. getFixedAssetHistory(FixedAsset) is the query for callers and returns an asset's states
 * with the latest validfrom first.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.persistency.fixedassethistory.FixedassethistoryContainer;
import com.dravodor.assetaccounting.persistency.fixedassethistory.IFixedassethistoryDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads FixedAssetHistory objects (table fixedassethistory_t).
 */
public class FixedAssetHistoryPersistencyManager {

	/**
	 * The bean is fetched from UtilitiesManager on every call rather than kept in a field.
	 */
	private static IFixedassethistoryDao getDao() {
		return UtilitiesManager.getBean("fixedassethistoryDao", IFixedassethistoryDao.class);
	}

	/**
	 * @return the object of the objectid, or null for none
	 */
	public static FixedAssetHistory getFixedAssetHistory(String objectid) {
		FixedassethistoryContainer container = PersistentObjectUtils.getRow(getDao(), objectid);
		return container == null ? null : fill(container);
	}

	/**
	 * @return the objects of the rows that the filter selects, in the order given
	 */
	static FixedAssetHistory[] find(Criterion filter, Order[] order) {
		FixedassethistoryContainer[] rows = PersistentObjectUtils.getRows(getDao(), order, filter);
		// The result has one entry per row, in the order getRows returned them.
		FixedAssetHistory[] result = new FixedAssetHistory[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = fill(rows[i]);
		}
		return result;
	}

	private static FixedAssetHistory fill(FixedassethistoryContainer container) {
		FixedAssetHistory object = new FixedAssetHistory();
		object.setOidFixedAsset(container.oidfixedasset);
		object.setValidFrom(container.validfrom);
		// Both fields are set before load, and the object that load returns is the one callers
		// receive.
		return PersistentObjectUtils.load(container, object);
	}

	static void save(FixedAssetHistory object) {
		FixedassethistoryContainer container = new FixedassethistoryContainer();
		container.oidfixedasset = object.getOidFixedAsset();
		// Only these two fields go into the container; the object itself is passed to save
		// alongside it.
		container.validfrom = object.getValidFrom();
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(FixedAssetHistory object) {
		PersistentObjectUtils.delete(getDao(), object);
	}

	/**
	 * @return the histories of the asset, the newest first
	 */
	public static FixedAssetHistory[] getFixedAssetHistory(FixedAsset asset) {
		// The descending sort on validfrom puts the newest state at index 0, so a state valid from
		// a later day comes before one valid from an earlier day.
		return find(Restrictions.eq("oidfixedasset", asset.getObjectid()), new Order[] { Order.desc("validfrom") });
	}
}
