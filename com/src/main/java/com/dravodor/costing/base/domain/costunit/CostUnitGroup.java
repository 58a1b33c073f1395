package com.dravodor.costing.base.domain.costunit;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.dravodor.costing.base.domain.costinghierarchy.CostingGroup;
import com.dravodor.costing.base.domain.costinghierarchy.CostingHierarchy;

/**
 * A group of cost units. Units added or removed are kept until the group is saved with them; a
 * unit that already is a member is not added twice.
 */
public class CostUnitGroup extends CostingGroup {

	private final Map<CostUnit, Integer> mAdded = new LinkedHashMap<CostUnit, Integer>();

	private final Set<CostUnit> mRemoved = new LinkedHashSet<CostUnit>();

	/**
	 * @param costingHierarchy
	 *        the hierarchy of the group, or null for none
	 */
	public CostUnitGroup(CostingHierarchy costingHierarchy) {
		super(costingHierarchy);
	}

	/**
	 * Adds the unit at the group's default place, without a position.
	 */
	public void addCostUnit(CostUnit costUnit) {
		add(costUnit, Integer.MIN_VALUE);
	}

	/**
	 * Adds the unit at the position, behind the present members.
	 */
	public void addCostUnitAtTheEnd(CostUnit costUnit, int position) {
		add(costUnit, position);
	}

	private void add(CostUnit costUnit, int position) {
		if (getCompany() == null) {
			setCompany(costUnit.getCompany());
		}
		mRemoved.remove(costUnit);
		mAdded.put(costUnit, position);
		costUnit.addChangedGroup(this);
	}

	public void removeCostUnit(CostUnit costUnit) {
		mAdded.remove(costUnit);
		mRemoved.add(costUnit);
		costUnit.addChangedGroup(this);
	}

	/**
	 * Saves the group, then its added and removed members.
	 */
	@Override
	public void persist() {
		super.persist();
		CostUnitRelationPersistencyManager.save(this, mAdded, mRemoved);
		mAdded.clear();
		mRemoved.clear();
	}
}
