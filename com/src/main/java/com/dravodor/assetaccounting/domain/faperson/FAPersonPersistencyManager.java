/*
 * Converts between FAPerson objects and FapersonContainer rows through the DAO bean "fapersonDao".
 * The company link stays a plain oid in both directions, so reading persons loads no company.
 * getFAPerson loads one row by objectid, and find serves filtered queries such as
 * FAPerson.getFAPersonByCode.
 */
package com.dravodor.assetaccounting.domain.faperson;

import com.dravodor.assetaccounting.persistency.faperson.FapersonContainer;
import com.dravodor.assetaccounting.persistency.faperson.IFapersonDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads FAPerson objects (table faperson_t).
 */
public class FAPersonPersistencyManager {

	private static IFapersonDao getDao() {
		return UtilitiesManager.getBean("fapersonDao", IFapersonDao.class);
	}

	/**
	 * @return the object of the objectid, or null for none
	 */
	public static FAPerson getFAPerson(String objectid) {
		// When no container comes back, null is returned and fill is skipped.
		FapersonContainer container = PersistentObjectUtils.getRow(getDao(), objectid);
		return container == null ? null : fill(container);
	}

	/**
	 * @return the objects of the rows that the filter selects, in the order given
	 */
	static FAPerson[] find(Criterion filter, Order[] order) {
		// The order may be null, as getFAPersonByCode passes it. One object is built per row in
		// row order, and no rows give an empty array.
		FapersonContainer[] rows = PersistentObjectUtils.getRows(getDao(), order, filter);
		FAPerson[] result = new FAPerson[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = fill(rows[i]);
		}
		return result;
	}

	private static FAPerson fill(FapersonContainer container) {
		// Uses the package-private loading constructor, reachable because both classes share the
		// package.
		FAPerson object = new FAPerson();
		object.setOidAccountCompany(container.oidaccountcompany);
		object.setCode(container.code);
		return PersistentObjectUtils.load(container, object);
	}

	static void save(FAPerson object) {
		FapersonContainer container = new FapersonContainer();
		container.oidaccountcompany = object.getOidAccountCompany();
		container.code = object.getCode();
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(FAPerson object) {
		PersistentObjectUtils.delete(getDao(), object);
	}
}
