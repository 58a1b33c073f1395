/*
 * Converts between Falocation objects and FalocationContainer rows through the DAO bean
 * "falocationDao". fill resolves the company from its stored oid through
 * AccountingCompanyPersistencyManager, so every location read also reads its company. save stores
 * the company back as an oid.
 */
package com.dravodor.assetaccounting.domain.falocation;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.assetaccounting.persistency.falocation.FalocationContainer;
import com.dravodor.assetaccounting.persistency.falocation.IFalocationDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads Falocation objects (table falocation_t).
 */
public class FalocationPersistencyManager {

	private static IFalocationDao getDao() {
		return UtilitiesManager.getBean("falocationDao", IFalocationDao.class);
	}

	/**
	 * @return the Falocation of the objectid, or null for none
	 */
	public static Falocation getFalocation(String objectid) {
		// When no container comes back, null is returned and fill is skipped.
		FalocationContainer container = PersistentObjectUtils.getRow(getDao(), objectid);
		return container == null ? null : fill(container);
	}

	static Falocation fill(FalocationContainer container) {
		Falocation object = new Falocation();
		object.setCode(container.code);
		object.setAccountCompany(AccountingCompanyPersistencyManager.getAccountingCompany(container.oidcompany));
		// The result of load is not used; the object built above is returned.
		PersistentObjectUtils.load(container, object);
		return object;
	}

	static void save(Falocation object) {
		FalocationContainer container = new FalocationContainer();
		container.code = object.getCode();
		// The company object is reduced to the oid written to oidcompany.
		container.oidcompany = PersistentObjectUtils.getObjectidForContainer(object.getAccountCompany());
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(Falocation object) {
		PersistentObjectUtils.delete(getDao(), object);
	}

	static Falocation getFalocationByCode(AccountingCompany company, String code) {
		// Company and code must both match. Without an order, the first returned row is used if
		// several match, and null is returned if none do.
		FalocationContainer[] rows = PersistentObjectUtils.getRows(getDao(), null,
				Restrictions.and(Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.eq("code", code)));
		return rows.length == 0 ? null : fill(rows[0]);
	}
}
