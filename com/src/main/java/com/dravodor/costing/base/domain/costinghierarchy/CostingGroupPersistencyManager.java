/*
 * Maps costing group rows to groups and back through the "costinggroupDao" bean. Both lookups
 * query rows and pass each one to fill, which creates a CostUnitGroup for the given hierarchy and
 * copies the columns. fill sets the company explicitly, because a group without a hierarchy cannot
 * take it from there. save writes the row first and then the descriptions under the group's
 * objectid.
 */
package com.dravodor.costing.base.domain.costinghierarchy;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.costinghierarchy.HierarchyTypeEnum;
import com.dravodor.costing.base.domain.common.CostingDescriptions;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.base.domain.costunit.CostUnitGroup;
import com.dravodor.costing.persistency.costinggroup.CostinggroupContainer;
import com.dravodor.costing.persistency.costinggroup.ICostinggroupDao;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Stores and loads the groups of the costing hierarchies (table costinggroup_t).
 */
public class CostingGroupPersistencyManager {

	private static ICostinggroupDao getDao() {
		return UtilitiesManager.getBean("costinggroupDao", ICostinggroupDao.class);
	}

	/**
	 * @param hierarchy
	 *        the hierarchy, or null for a group outside any hierarchy
	 * @return the company's group with the code in the hierarchy, or null
	 */
	public static CostingGroup getCostingGroupsByHierarchyAndCode(CostingCompany company, CostingHierarchy hierarchy,
			String groupCode) {
		// For a null hierarchy the condition becomes isNull, so groups outside any hierarchy match
		// only in that case.
		CostinggroupContainer row = PersistentObjectUtils.getFirstRow(getDao(), Restrictions.conjunction(
				new Criterion[] { Restrictions.eq("oidcompany", company.getObjectid()),
						hierarchy == null ? Restrictions.isNull("oidhierarchy")
								: Restrictions.eq("oidhierarchy", hierarchy.getObjectid()),
						Restrictions.eq("code", groupCode) }));
		// When several rows share company, hierarchy and code, only the first is used.
		return row == null ? null : fill(row, company, hierarchy);
	}

	/**
	 * @return the groups of the hierarchy that the filter (may be null) selects
	 */
	public static CostingGroup[] getCostingGroups(CostingHierarchy hierarchy, Criterion filter) {
		// The hierarchy condition is joined with the caller's filter; CostingHierarchy passes null
		// to get every group.
		CostinggroupContainer[] rows = PersistentObjectUtils.getRows(getDao(), null, Restrictions.and(
				Restrictions.eq("oidhierarchy", hierarchy.getObjectid()), filter));
		CostingGroup[] result = new CostingGroup[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Every group receives the hierarchy's own company instance.
			result[i] = fill(rows[i], hierarchy.getCompany(), hierarchy);
		}
		return result;
	}

	/**
	 * Only cost-unit hierarchies are kept, so every group is a cost-unit group.
	 */
	private static CostingGroup fill(CostinggroupContainer row, CostingCompany company, CostingHierarchy hierarchy) {
		// The new group is handed to PersistentObjectUtils.load together with the row, and the
		// value it returns is used as the group.
		CostingGroup group = PersistentObjectUtils.load(row, new CostUnitGroup(hierarchy));
		group.setCompany(company);
		group.setCode(row.code);
		// A stored hierarchytype other than 0 makes from_int throw IllegalArgumentException.
		group.setHierarchyType(HierarchyTypeEnum.from_int(row.hierarchytype));
		group.setPositionInGroup(row.positioningroup);
		group.setModifiedByTransfer(row.modifiedbytransfer);
		group.setAddedAtTheEndOrByCode(row.addedattheendorbycode);
		return group;
	}

	static void save(CostingGroup group) {
		CostinggroupContainer row = new CostinggroupContainer();
		row.oidcompany = group.getCompany().getObjectid();
		// A null hierarchy is written as a null oidhierarchy, which the isNull lookup above then
		// matches.
		row.oidhierarchy = group.getCostingHierarchy() == null ? null : group.getCostingHierarchy().getObjectid();
		row.code = group.getCode();
		// The hierarchy type must be set before saving, because value() is called on it here.
		row.hierarchytype = group.getHierarchyType().value();
		row.positioningroup = group.getPositionInGroup();
		row.modifiedbytransfer = group.getModifiedByTransfer();
		row.addedattheendorbycode = group.getAddedAtTheEndOrByCode();
		PersistentObjectUtils.save(getDao(), group, row);
		// Runs after the row is saved, so the descriptions are stored under the objectid the group
		// has at that point. getDescriptions supplies the texts, creating or loading them if none
		// are cached yet.
		CostingDescriptions.save(group.getObjectid(), group.getDescriptions());
	}

	static void delete(CostingGroup group) {
		PersistentObjectUtils.delete(getDao(), group);
	}
}
