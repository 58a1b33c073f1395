/*
 * Converts between PeriodUnits objects and PeriodunitsContainer rows of the period units DAO,
 * fetching the DAO bean by name on each call. find and fill serve PeriodUnits.getPeriodUnits. save
 * writes the parent oid, the period number and the units into a new container. This class has no
 * lookup by objectid, only filtered finds.
 */
package com.dravodor.assetaccounting.domain.unitdepreciation;

import com.dravodor.assetaccounting.persistency.periodunits.IPeriodunitsDao;
import com.dravodor.assetaccounting.persistency.periodunits.PeriodunitsContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads PeriodUnits objects (table periodunits_t).
 */
public class PeriodUnitsPersistencyManager {

	private static IPeriodunitsDao getDao() {
		return UtilitiesManager.getBean("periodunitsDao", IPeriodunitsDao.class);
	}

	/**
	 * @return the objects of the rows that the filter selects, in the order given
	 */
	static PeriodUnits[] find(Criterion filter, Order[] order) {
		// The result keeps the length and order of the rows, so no match gives an empty array.
		PeriodunitsContainer[] rows = PersistentObjectUtils.getRows(getDao(), order, filter);
		PeriodUnits[] result = new PeriodUnits[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = fill(rows[i]);
		}
		return result;
	}

	private static PeriodUnits fill(PeriodunitsContainer container) {
		PeriodUnits object = new PeriodUnits();
		// Only the parent's oid is set, so filling does not load the PerformanceUnits.
		object.setOidPerformanceUnits(container.oidperformanceunits);
		object.setPeriodNumber(container.periodnumber);
		object.setUnits(container.units);
		return PersistentObjectUtils.load(container, object);
	}

	static void save(PeriodUnits object) {
		PeriodunitsContainer container = new PeriodunitsContainer();
		container.oidperformanceunits = object.getOidPerformanceUnits();
		// The period number is an int, so a PeriodUnits that was never given one is saved with 0.
		container.periodnumber = object.getPeriodNumber();
		container.units = object.getUnits();
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(PeriodUnits object) {
		PersistentObjectUtils.delete(getDao(), object);
	}
}
