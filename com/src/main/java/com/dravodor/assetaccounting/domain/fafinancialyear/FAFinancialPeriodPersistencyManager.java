/*
 * Converts between FAFinancialPeriod objects and FafinancialperiodContainer rows through the DAO
 * bean "fafinancialperiodDao". getFAFinancialPeriod is the single-row loader that
 * FAFinancialPeriodDetail's lazy period reference is built on. find serves
 * FAFinancialPeriod.getFAFinancialPeriods. Both build objects through fill, and save copies the
 * same four fields back into a new container.
 */
package com.dravodor.assetaccounting.domain.fafinancialyear;

import com.dravodor.assetaccounting.persistency.fafinancialperiod.FafinancialperiodContainer;
import com.dravodor.assetaccounting.persistency.fafinancialperiod.IFafinancialperiodDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads FAFinancialPeriod objects (table fafinancialperiod_t).
 */
public class FAFinancialPeriodPersistencyManager {

	/**
	 * Looked up by bean name on every call.
	 */
	private static IFafinancialperiodDao getDao() {
		return UtilitiesManager.getBean("fafinancialperiodDao", IFafinancialperiodDao.class);
	}

	/**
	 * @return the object of the objectid, or null for none
	 */
	public static FAFinancialPeriod getFAFinancialPeriod(String objectid) {
		// When no container comes back for the objectid, null is returned and fill is skipped.
		FafinancialperiodContainer container = PersistentObjectUtils.getRow(getDao(), objectid);
		return container == null ? null : fill(container);
	}

	/**
	 * @return the objects of the rows that the filter selects, in the order given
	 */
	static FAFinancialPeriod[] find(Criterion filter, Order[] order) {
		// One object per row in the order given, and an empty row array gives an empty result.
		FafinancialperiodContainer[] rows = PersistentObjectUtils.getRows(getDao(), order, filter);
		FAFinancialPeriod[] result = new FAFinancialPeriod[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = fill(rows[i]);
		}
		return result;
	}

	private static FAFinancialPeriod fill(FafinancialperiodContainer container) {
		// The package-private loading constructor is reachable because both classes share the
		// package, and the year link is copied as an oid only.
		FAFinancialPeriod object = new FAFinancialPeriod();
		object.setOidFinancialYear(container.oidfinancialyear);
		object.setPeriodNumber(container.periodnumber);
		object.setValidFrom(container.validfrom);
		object.setValidUntil(container.validuntil);
		return PersistentObjectUtils.load(container, object);
	}

	static void save(FAFinancialPeriod object) {
		FafinancialperiodContainer container = new FafinancialperiodContainer();
		container.oidfinancialyear = object.getOidFinancialYear();
		container.periodnumber = object.getPeriodNumber();
		container.validfrom = object.getValidFrom();
		container.validuntil = object.getValidUntil();
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(FAFinancialPeriod object) {
		PersistentObjectUtils.delete(getDao(), object);
	}
}
