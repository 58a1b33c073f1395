/*
 * Converts between PerformanceUnits objects and PerformanceunitsContainer rows of the performance
 * units DAO, fetching the DAO bean by name on each call. Reads go through fill, which sets the
 * three reference oids, the text and the units. save builds a new container from the same five
 * values. Period units are not handled here; PeriodUnitsPersistencyManager stores them as rows of
 * their own.
 */
package com.dravodor.assetaccounting.domain.unitdepreciation;

import com.dravodor.assetaccounting.persistency.performanceunits.IPerformanceunitsDao;
import com.dravodor.assetaccounting.persistency.performanceunits.PerformanceunitsContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads PerformanceUnits objects (table performanceunits_t).
 */
public class PerformanceUnitsPersistencyManager {

	private static IPerformanceunitsDao getDao() {
		return UtilitiesManager.getBean("performanceunitsDao", IPerformanceunitsDao.class);
	}

	/**
	 * @return the object of the objectid, or null for none
	 */
	public static PerformanceUnits getPerformanceUnits(String objectid) {
		// A missing row gives null, which is returned without filling.
		PerformanceunitsContainer container = PersistentObjectUtils.getRow(getDao(), objectid);
		return container == null ? null : fill(container);
	}

	/**
	 * @return the objects of the rows that the filter selects, in the order given
	 */
	static PerformanceUnits[] find(Criterion filter, Order[] order) {
		// The result keeps the length and order of the rows, so no match gives an empty array.
		PerformanceunitsContainer[] rows = PersistentObjectUtils.getRows(getDao(), order, filter);
		PerformanceUnits[] result = new PerformanceUnits[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = fill(rows[i]);
		}
		return result;
	}

	private static PerformanceUnits fill(PerformanceunitsContainer container) {
		// Only oids are set for the asset, area and year, so filling a row reads no referenced
		// object. The period units field stays null, which makes the first getPeriodUnitss call
		// load them.
		PerformanceUnits object = new PerformanceUnits();
		object.setOidFixedAsset(container.oidfixedasset);
		object.setOidDeprArea(container.oiddeprarea);
		object.setOidFinancialYear(container.oidfinancialyear);
		object.setText(container.text);
		object.setUnits(container.units);
		return PersistentObjectUtils.load(container, object);
	}

	static void save(PerformanceUnits object) {
		// The references are written as oids taken from the LazyReference fields, not as objects.
		PerformanceunitsContainer container = new PerformanceunitsContainer();
		container.oidfixedasset = object.getOidFixedAsset();
		container.oiddeprarea = object.getOidDeprArea();
		container.oidfinancialyear = object.getOidFinancialYear();
		container.text = object.getText();
		container.units = object.getUnits();
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(PerformanceUnits object) {
		PersistentObjectUtils.delete(getDao(), object);
	}
}
