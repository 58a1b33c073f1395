/*
 * Loads costing hierarchies through the "costinghierarchyDao" bean. Rows are selected by company,
 * hierarchy type and an optional extra filter, and each row is wrapped in a CostingHierarchy bound
 * to the given company. The code here only reads hierarchies and never writes them.
 */
package com.dravodor.costing.base.domain.costinghierarchy;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.costinghierarchy.HierarchyTypeEnum;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.persistency.costinghierarchy.CostinghierarchyContainer;
import com.dravodor.costing.persistency.costinghierarchy.ICostinghierarchyDao;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Loads the costing hierarchies (table costinghierarchy_t).
 */
public class CostingHierarchyPersistencyManager {

	/**
	 * @return the company's hierarchy of the type with the code, or null
	 */
	public static CostingHierarchy getCostingHierarchyByCode(CostingCompany company, HierarchyTypeEnum type,
			String code) {
		// The code filter narrows the query. If several rows match, the first is returned; an
		// empty result gives null.
		CostingHierarchy[] hierarchies = getCostingHierarchies(company, type, Restrictions.eq("code", code));
		return hierarchies.length == 0 ? null : hierarchies[0];
	}

	static CostingHierarchy[] getCostingHierarchies(CostingCompany company, HierarchyTypeEnum type, Criterion filter) {
		// The type is compared by its int value(). The filter is null when called from
		// CostingHierarchy.getCostingHierarchies, leaving only the company and type conditions.
		CostinghierarchyContainer[] rows = PersistentObjectUtils.getRows(UtilitiesManager.getBean(
				"costinghierarchyDao", ICostinghierarchyDao.class), null, Restrictions.conjunction(new Criterion[] {
				Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.eq("hierarchytype", type.value()),
				filter }));
		CostingHierarchy[] result = new CostingHierarchy[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Only objectid and isdefault are read from each row. The company is the caller's
			// instance and is not loaded again.
			result[i] = new CostingHierarchy(rows[i].getObjectid(), company, rows[i].isdefault);
		}
		return result;
	}
}
