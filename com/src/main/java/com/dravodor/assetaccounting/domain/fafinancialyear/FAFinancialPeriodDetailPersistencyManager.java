/*
 * Converts between FAFinancialPeriodDetail objects and FafinancialperioddetailContainer rows
 * through the DAO bean "fafinancialperioddetailDao". Loading copies only the period and area oids
 * and the two flags into the object, so neither linked object is fetched while rows are read.
 * Saving reads those oids back from the object's lazy references.
 */
package com.dravodor.assetaccounting.domain.fafinancialyear;

import com.dravodor.assetaccounting.persistency.fafinancialperioddetail.FafinancialperioddetailContainer;
import com.dravodor.assetaccounting.persistency.fafinancialperioddetail.IFafinancialperioddetailDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads FAFinancialPeriodDetail objects (table fafinancialperioddetail_t).
 */
public class FAFinancialPeriodDetailPersistencyManager {

	/**
	 * Looked up by bean name on every call; nothing is cached here.
	 */
	private static IFafinancialperioddetailDao getDao() {
		return UtilitiesManager.getBean("fafinancialperioddetailDao", IFafinancialperioddetailDao.class);
	}

	/**
	 * @return the objects of the rows that the filter selects, in the order given
	 */
	static FAFinancialPeriodDetail[] find(Criterion filter, Order[] order) {
		// One object is built per row in row order, and an empty row array gives an empty result.
		FafinancialperioddetailContainer[] rows = PersistentObjectUtils.getRows(getDao(), order, filter);
		FAFinancialPeriodDetail[] result = new FAFinancialPeriodDetail[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = fill(rows[i]);
		}
		return result;
	}

	private static FAFinancialPeriodDetail fill(FafinancialperioddetailContainer container) {
		// The package-private constructor is used here, so unlike the public constructors it does
		// not call makeSaveable.
		FAFinancialPeriodDetail object = new FAFinancialPeriodDetail();
		// Only the oids are set here, and the period and area themselves are resolved later
		// through the references' loaders.
		object.setOidFinancialPeriod(container.oidfinancialperiod);
		object.setOidDepreciationArea(container.oiddepreciationarea);
		object.setDeprAreaClosed(container.deprareaclosed);
		object.setDeprAreaDepreciated(container.deprareadepreciated);
		return PersistentObjectUtils.load(container, object);
	}

	static void save(FAFinancialPeriodDetail object) {
		FafinancialperioddetailContainer container = new FafinancialperioddetailContainer();
		// Both links are stored as the oids held by the lazy references.
		container.oidfinancialperiod = object.getOidFinancialPeriod();
		container.oiddepreciationarea = object.getOidDepreciationArea();
		container.deprareaclosed = object.getDeprAreaClosed();
		container.deprareadepreciated = object.getDeprAreaDepreciated();
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(FAFinancialPeriodDetail object) {
		PersistentObjectUtils.delete(getDao(), object);
	}
}
