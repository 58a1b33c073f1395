/*
 * Converts between FAProject objects and FaprojectContainer rows through the DAO bean
 * "faprojectDao". The company link is kept as a plain oid when loading and saving, so no company
 * object is read with a project. getFAProject fetches one row by objectid, and find serves
 * filtered queries such as FAProject.getFAProjectByCode.
 */
package com.dravodor.assetaccounting.domain.faproject;

import com.dravodor.assetaccounting.persistency.faproject.FaprojectContainer;
import com.dravodor.assetaccounting.persistency.faproject.IFaprojectDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads FAProject objects (table faproject_t).
 */
public class FAProjectPersistencyManager {

	private static IFaprojectDao getDao() {
		return UtilitiesManager.getBean("faprojectDao", IFaprojectDao.class);
	}

	/**
	 * @return the object of the objectid, or null for none
	 */
	public static FAProject getFAProject(String objectid) {
		// When no container comes back for the objectid, null is returned and fill is skipped.
		FaprojectContainer container = PersistentObjectUtils.getRow(getDao(), objectid);
		return container == null ? null : fill(container);
	}

	/**
	 * @return the objects of the rows that the filter selects, in the order given
	 */
	static FAProject[] find(Criterion filter, Order[] order) {
		// The order may be null, as getFAProjectByCode passes it. Each row becomes one object in
		// the same position, and no rows give an empty array.
		FaprojectContainer[] rows = PersistentObjectUtils.getRows(getDao(), order, filter);
		FAProject[] result = new FAProject[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = fill(rows[i]);
		}
		return result;
	}

	private static FAProject fill(FaprojectContainer container) {
		// Uses the package-private loading constructor, reachable because both classes share the
		// package.
		FAProject object = new FAProject();
		object.setOidAccountCompany(container.oidaccountcompany);
		object.setCode(container.code);
		return PersistentObjectUtils.load(container, object);
	}

	static void save(FAProject object) {
		FaprojectContainer container = new FaprojectContainer();
		container.oidaccountcompany = object.getOidAccountCompany();
		container.code = object.getCode();
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(FAProject object) {
		PersistentObjectUtils.delete(getDao(), object);
	}
}
