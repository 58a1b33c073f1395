/*
 * Converts between FASeqNoSetup domain objects and FaseqnosetupContainer rows, using the DAO bean
 * named "faseqnosetupDao". find asks PersistentObjectUtils for the matching containers and turns
 * each one into an object through fill. save goes the other way: it copies the five fields into a
 * fresh container and hands the object and the container to PersistentObjectUtils.save, and delete
 * passes only the object.
 */
package com.dravodor.assetaccounting.domain.depreciationarea;

import com.dravodor.assetaccounting.persistency.faseqnosetup.FaseqnosetupContainer;
import com.dravodor.assetaccounting.persistency.faseqnosetup.IFaseqnosetupDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads FASeqNoSetup objects (table faseqnosetup_t).
 */
public class FASeqNoSetupPersistencyManager {

	/**
	 * The bean is looked up by name on every call and is not kept in a field.
	 */
	private static IFaseqnosetupDao getDao() {
		return UtilitiesManager.getBean("faseqnosetupDao", IFaseqnosetupDao.class);
	}

	/**
	 * @return the objects of the rows that the filter selects, in the order given
	 */
	static FASeqNoSetup[] find(Criterion filter, Order[] order) {
		// An empty row array gives an empty result array. Otherwise element i of the result is
		// built from row i, so the order requested from the DAO is kept.
		FaseqnosetupContainer[] rows = PersistentObjectUtils.getRows(getDao(), order, filter);
		FASeqNoSetup[] result = new FASeqNoSetup[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = fill(rows[i]);
		}
		return result;
	}

	private static FASeqNoSetup fill(FaseqnosetupContainer container) {
		// The object is created bare and filled field by field before PersistentObjectUtils.load
		// gets it together with its container; whatever load returns is what callers receive.
		FASeqNoSetup object = new FASeqNoSetup();
		object.setOidDeprArea(container.oiddeprarea);
		object.setApplication(container.application);
		object.setOidFAFinancialYear(container.oidfafinancialyear);
		object.setFromNumber(container.fromnumber);
		object.setToNumber(container.tonumber);
		return PersistentObjectUtils.load(container, object);
	}

	static void save(FASeqNoSetup object) {
		// The container starts empty on each save and receives only these five fields from the
		// object.
		FaseqnosetupContainer container = new FaseqnosetupContainer();
		container.oiddeprarea = object.getOidDeprArea();
		container.application = object.getApplication();
		container.oidfafinancialyear = object.getOidFAFinancialYear();
		container.fromnumber = object.getFromNumber();
		container.tonumber = object.getToNumber();
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(FASeqNoSetup object) {
		PersistentObjectUtils.delete(getDao(), object);
	}
}
