/*
 * Converts between Insurance objects and the InsuranceContainer rows of the insurance DAO. Every
 * operation fetches the DAO bean by name through getDao. getInsurance and find turn rows into
 * objects through fill. save copies the object's company oid and code into a new container, and
 * delete hands the object to the shared delete.
 */
package com.dravodor.assetaccounting.domain.insurance;

import com.dravodor.assetaccounting.persistency.insurance.IInsuranceDao;
import com.dravodor.assetaccounting.persistency.insurance.InsuranceContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads Insurance objects (table assetinsurance_t).
 */
public class InsurancePersistencyManager {

	/**
	 * The bean is looked up by name on each call; no instance is kept in this class.
	 */
	private static IInsuranceDao getDao() {
		return UtilitiesManager.getBean("insuranceDao", IInsuranceDao.class);
	}

	/**
	 * @return the object of the objectid, or null for none
	 */
	public static Insurance getInsurance(String objectid) {
		// A missing row comes back as null and is passed on as null rather than filled.
		InsuranceContainer container = PersistentObjectUtils.getRow(getDao(), objectid);
		return container == null ? null : fill(container);
	}

	/**
	 * @return the objects of the rows that the filter selects, in the order given
	 */
	static Insurance[] find(Criterion filter, Order[] order) {
		// The result has the same length and order as the rows, so no match gives an empty array,
		// not null.
		InsuranceContainer[] rows = PersistentObjectUtils.getRows(getDao(), order, filter);
		Insurance[] result = new Insurance[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = fill(rows[i]);
		}
		return result;
	}

	private static Insurance fill(InsuranceContainer container) {
		// Only the company oid and the code are copied here. Callers get whatever
		// PersistentObjectUtils.load returns for the container and object, so use that value, not
		// the local one.
		Insurance object = new Insurance();
		object.setOidAccountCompany(container.oidaccountcompany);
		object.setCode(container.code);
		return PersistentObjectUtils.load(container, object);
	}

	static void save(Insurance object) {
		// A fresh container is built on each save, so only the two columns set here reach the row.
		InsuranceContainer container = new InsuranceContainer();
		container.oidaccountcompany = object.getOidAccountCompany();
		container.code = object.getCode();
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(Insurance object) {
		PersistentObjectUtils.delete(getDao(), object);
	}
}
