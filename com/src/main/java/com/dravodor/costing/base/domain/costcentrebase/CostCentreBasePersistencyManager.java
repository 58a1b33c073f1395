/*
 * Maps CostCentreBase objects to and from CostcentrebaseContainer rows. fill copies the row's four
 * columns into a new object, and save copies them back into a new container. PersistentObjectUtils
 * makes the DAO calls and does the handling shared by all persistent objects. The DAO is looked up
 * as the "costcentrebaseDao" bean on every call.
 */
package com.dravodor.costing.base.domain.costcentrebase;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.costing.persistency.costcentrebase.CostcentrebaseContainer;
import com.dravodor.costing.persistency.costcentrebase.ICostcentrebaseDao;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads CostCentreBase objects (table costcentrebase_t).
 */
public class CostCentreBasePersistencyManager {

	private static ICostcentrebaseDao getDao() {
		return UtilitiesManager.getBean("costcentrebaseDao", ICostcentrebaseDao.class);
	}

	/**
	 * @return the CostCentreBase of the objectid, or null for none
	 */
	public static CostCentreBase getCostCentreBase(String objectid) {
		CostcentrebaseContainer container = PersistentObjectUtils.getRow(getDao(), objectid);
		return container == null ? null : fill(container);
	}

	/**
	 * Package-private so that CostCentreBase can build objects from rows it queries itself.
	 */
	static CostCentreBase fill(CostcentrebaseContainer container) {
		CostCentreBase object = new CostCentreBase();
		object.setCode(container.code);
		object.setOidCompany(container.oidcompany);
		object.setValidFrom(container.validfrom);
		object.setValidUntil(container.validuntil);
		// Copies only the code, company oid and validity; anything else in the row is left to
		// PersistentObjectUtils.load.
		PersistentObjectUtils.load(container, object);
		return object;
	}

	static void save(CostCentreBase object) {
		// A new container is built on every save, so fields not set here keep their defaults in
		// it.
		CostcentrebaseContainer container = new CostcentrebaseContainer();
		container.code = object.getCode();
		container.oidcompany = object.getOidCompany();
		container.validfrom = object.getValidFrom();
		container.validuntil = object.getValidUntil();
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(CostCentreBase object) {
		PersistentObjectUtils.delete(getDao(), object);
	}
}
