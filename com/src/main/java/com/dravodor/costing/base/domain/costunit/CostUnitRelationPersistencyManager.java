/*
 * Reads and writes the costunitrelation_t rows that place cost units in groups.
 * CostUnitGroup.persist hands its pending added and removed units to save. save deletes the rows
 * of the removed units, then inserts or updates one row for each added unit. The other methods
 * query the same table: the highest position in a group, whether a group has any member, and a
 * unit's group within a hierarchy.
 */
package com.dravodor.costing.base.domain.costunit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.costing.base.domain.costinghierarchy.CostingGroup;
import com.dravodor.costing.base.domain.costinghierarchy.CostingGroupPersistencyManager;
import com.dravodor.costing.base.domain.costinghierarchy.CostingHierarchy;
import com.dravodor.costing.persistency.costunitrelation.CostunitrelationContainer;
import com.dravodor.costing.persistency.costunitrelation.ICostunitrelationDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * The membership of cost units in groups, with the unit's position in the group (table
 * costunitrelation_t; a unit without a position has NULL).
 */
public class CostUnitRelationPersistencyManager {

	private static ICostunitrelationDao getDao() {
		return UtilitiesManager.getBean("costunitrelationDao", ICostunitrelationDao.class);
	}

	/**
	 * @return the highest position of a unit in the group, 0 when no unit has one
	 */
	public static int getMaxPositionInGroup(CostUnitGroup group) {
		// Rows with NULL position are excluded and the rest come in descending order, so the first
		// row holds the maximum.
		CostunitrelationContainer[] rows = PersistentObjectUtils.getRows(getDao(),
				new Order[] { Order.desc("position") }, Restrictions.and(Restrictions.eq("oidgroup",
						group.getObjectid()), Restrictions.isNotNull("position")));
		// Positions 2, 5 and NULL give 5.
		return rows.length == 0 ? 0 : rows[0].position;
	}

	public static boolean hasCostUnits(CostUnitGroup group) {
		return PersistentObjectUtils.getFirstRow(getDao(), Restrictions.eq("oidgroup", group.getObjectid())) != null;
	}

	static CostUnitGroup getCostUnitGroup(CostUnit costUnit, CostingHierarchy hierarchy) {
		List<String> oidGroups = new ArrayList<String>();
		// A new unit has no objectid to match, so the query is skipped and the list of group
		// objectids stays empty.
		if (!costUnit.isNew()) {
			for (CostunitrelationContainer row : PersistentObjectUtils.getRows(getDao(), null,
					Restrictions.eq("oidcostunit", costUnit.getObjectid()))) {
				oidGroups.add(row.oidgroup);
			}
		}
		CostingGroup[] groups = CostingGroupPersistencyManager.getCostingGroups(hierarchy,
				Restrictions.in("objectid", oidGroups));
		// When the unit sits in several groups of the hierarchy, only the first group returned is
		// used.
		return groups.length == 0 ? null : (CostUnitGroup) groups[0];
	}

	/**
	 * Writes the group's added members (a member already stored gets the new position) and deletes
	 * its removed ones.
	 */
	static void save(CostUnitGroup group, Map<CostUnit, Integer> added, Set<CostUnit> removed) {
		// The session's user code is passed to every write that follows.
		String user = SessionContext.getInstance().getSession().getUserCode();
		try {
			// Removals run before additions. CostUnitGroup moves a unit between its two pending
			// collections, so a unit is never in both.
			for (CostUnit costUnit : removed) {
				for (CostunitrelationContainer row : getRows(group, costUnit)) {
					getDao().delete(user, row.getObjectid(), row.getVersion());
				}
			}
			for (Map.Entry<CostUnit, Integer> member : added.entrySet()) {
				CostunitrelationContainer[] rows = getRows(group, member.getKey());
				// An existing row is reused, so re-adding a stored member changes only its
				// position and never creates a second row.
				CostunitrelationContainer row = rows.length == 0 ? new CostunitrelationContainer() : rows[0];
				row.oidgroup = group.getObjectid();
				row.oidcostunit = member.getKey().getObjectid();
				row.position = member.getValue();
				if (rows.length == 0) {
					getDao().insert(user, row);
				} else {
					getDao().update(user, row);
				}
			}
		} catch (Exception e) {
			// Any failure is rethrown as an application exception; writes already made in this
			// call are not undone here.
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static CostunitrelationContainer[] getRows(CostUnitGroup group, CostUnit costUnit) {
		return PersistentObjectUtils.getRows(getDao(), null, Restrictions.and(Restrictions.eq("oidgroup",
				group.getObjectid()), Restrictions.eq("oidcostunit", costUnit.getObjectid())));
	}
}
