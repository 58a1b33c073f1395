/*
 * Looks up a costing company's customer by code and keeps only the found row's objectid, which is
 * all CostUnit.setCustomer stores. The returnNull flag chooses between null and a data-not-found
 * exception when no row matches.
 */
package com.dravodor.costing.base.domain.korecustomer;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.persistency.korecustomer.KorecustomerContainer;
import com.dravodor.costing.persistency.korecustomer.IKorecustomerDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.IPersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * A customer of a costing company (table korecustomer_t).
 */
public class KoreCustomer implements IPersistentObject {

	private final String mObjectid;

	/**
	 * Instances come only from the lookup, so each one stands for a stored row.
	 */
	private KoreCustomer(String objectid) {
		mObjectid = objectid;
	}

	public String getObjectid() {
		return mObjectid;
	}

	/**
	 * @param returnNull
	 *        true to get null for an unknown code, false to be refused
	 * @return the company's customer with the code
	 */
	public static KoreCustomer getKoreCustomer(CostingCompany company, boolean returnNull, String code) {
		KorecustomerContainer row = PersistentObjectUtils.getFirstRow(getDao(), Restrictions.and(
				Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.eq("code", code)));
		KoreCustomer customer = row == null ? null : new KoreCustomer(row.getObjectid());
		// Only a missing row with returnNull false throws, and the exception carries the code; a
		// found customer is returned either way.
		if (customer == null && !returnNull) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(code);
		}
		return customer;
	}

	private static IKorecustomerDao getDao() {
		return UtilitiesManager.getBean("korecustomerDao", IKorecustomerDao.class);
	}
}
