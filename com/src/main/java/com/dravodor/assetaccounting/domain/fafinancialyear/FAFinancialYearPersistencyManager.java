/*
 * Converts between FAFinancialYear objects and FafinancialyearContainer rows through the DAO bean
 * "fafinancialyearDao", and holds the queries behind FAFinancialYear's static lookups. Every query
 * turns its containers into objects with fill. fill also loads the accounting company from its
 * stored oid, so each year read costs one more company lookup. save does the reverse and stores
 * the company as its objectid.
 */
package com.dravodor.assetaccounting.domain.fafinancialyear;

import java.util.Date;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.assetaccounting.persistency.fafinancialyear.FafinancialyearContainer;
import com.dravodor.assetaccounting.persistency.fafinancialyear.IFafinancialyearDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads FAFinancialYear objects (table fafinancialyear_t).
 */
public class FAFinancialYearPersistencyManager {

	private static IFafinancialyearDao getDao() {
		return UtilitiesManager.getBean("fafinancialyearDao", IFafinancialyearDao.class);
	}

	/**
	 * @return the FAFinancialYear of the objectid, or null for none
	 */
	public static FAFinancialYear getFAFinancialYear(String objectid) {
		FafinancialyearContainer container = PersistentObjectUtils.getRow(getDao(), objectid);
		return container == null ? null : fill(container);
	}

	/**
	 * The result of PersistentObjectUtils.load is not used; the object built here is returned.
	 */
	static FAFinancialYear fill(FafinancialyearContainer container) {
		FAFinancialYear object = new FAFinancialYear();
		object.setCode(container.code);
		// The company is resolved eagerly, once per row, rather than through a lazy reference.
		object.setAccountCompany(AccountingCompanyPersistencyManager.getAccountingCompany(container.oidcompany));
		object.setValidFrom(container.validfrom);
		object.setValidUntil(container.validuntil);
		PersistentObjectUtils.load(container, object);
		return object;
	}

	static void save(FAFinancialYear object) {
		FafinancialyearContainer container = new FafinancialyearContainer();
		container.code = object.getCode();
		// getObjectidForContainer turns the company object into the oid stored in oidcompany.
		container.oidcompany = PersistentObjectUtils.getObjectidForContainer(object.getAccountCompany());
		container.validfrom = object.getValidFrom();
		container.validuntil = object.getValidUntil();
		PersistentObjectUtils.save(getDao(), object, container);
	}

	static void delete(FAFinancialYear object) {
		PersistentObjectUtils.delete(getDao(), object);
	}

	static FAFinancialYear getFAFinancialYearForDate(AccountingCompany company, Date date) {
		// The date is converted to its string form with DateMapper before being compared with the
		// stored bounds.
		String day = DateMapper.toString(date);
		// Both comparisons include equality, so a date equal to validfrom or validuntil still
		// falls in the year. No order is given, so if several rows match, the first one returned
		// is used, and none gives null.
		FafinancialyearContainer[] rows = PersistentObjectUtils.getRows(getDao(), null, Restrictions.conjunction()
				.add(Restrictions.eq("oidcompany", company.getObjectid())).add(Restrictions.le("validfrom", day))
				.add(Restrictions.ge("validuntil", day)));
		return rows.length == 0 ? null : fill(rows[0]);
	}

	static FAFinancialYear[] getFAFinancialYears(AccountingCompany company) {
		// Sorted ascending by validfrom, so the year that starts earliest comes first.
		FafinancialyearContainer[] rows = PersistentObjectUtils.getRows(getDao(), new Order[] { Order.asc("validfrom") },
				Restrictions.eq("oidcompany", company.getObjectid()));
		FAFinancialYear[] result = new FAFinancialYear[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = fill(rows[i]);
		}
		return result;
	}

	static FAFinancialYear getFAFinancialYearByCode(AccountingCompany company, String code) {
		// Company and code must both match. With no order given, the first returned row wins, and
		// no row gives null.
		FafinancialyearContainer[] rows = PersistentObjectUtils.getRows(getDao(), null,
				Restrictions.and(Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.eq("code", code)));
		return rows.length == 0 ? null : fill(rows[0]);
	}
}
