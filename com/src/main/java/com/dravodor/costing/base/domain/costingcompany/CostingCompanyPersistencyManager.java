/*
 * Loads costing companies through the "costingcompanyDao" bean. Both lookups take the first row
 * that matches one column and pass it to fill. fill builds the company with its setup and
 * consolidation oid, or returns null when there is no row.
 */
package com.dravodor.costing.base.domain.costingcompany;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.costingsetup.UnitGroupOrderEnum;
import com.dravodor.costing.base.costingsetup.UnitOrderEnum;
import com.dravodor.costing.base.domain.costingsetup.CostingSetup;
import com.dravodor.costing.persistency.costingcompany.CostingcompanyContainer;
import com.dravodor.costing.persistency.costingcompany.ICostingcompanyDao;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Loads the costing companies (table costingcompany_t).
 */
public class CostingCompanyPersistencyManager {

	private static ICostingcompanyDao getDao() {
		return UtilitiesManager.getBean("costingcompanyDao", ICostingcompanyDao.class);
	}

	/**
	 * @return the company, or null when there is none with this code
	 */
	public static CostingCompany getCostingCompanyByCode(String code) {
		// If several rows share the code, the first row returned is used.
		return fill(PersistentObjectUtils.getFirstRow(getDao(), Restrictions.eq("code", code)));
	}

	/**
	 * @return the company, or null when there is none with this objectid
	 */
	public static CostingCompany getCostingCompany(String objectid) {
		return fill(PersistentObjectUtils.getFirstRow(getDao(), Restrictions.eq("objectid", objectid)));
	}

	private static CostingCompany fill(CostingcompanyContainer row) {
		if (row == null) {
			return null;
		}
		// The stored ints become enum instances. An unknown unitgrouporder or unitorder value
		// throws IllegalArgumentException, so loading that row fails instead of returning null.
		CostingCompany company = new CostingCompany(row.getObjectid(), row.code, row.oiddefaultlanguage,
				new CostingSetup(UnitGroupOrderEnum.from_int(row.unitgrouporder), UnitOrderEnum.from_int(row.unitorder)));
		// Set after construction because it is not a constructor argument; it may stay null or
		// unset.
		company.setOidConsolidationCompany(row.oidconsolidationcompany);
		return company;
	}
}
