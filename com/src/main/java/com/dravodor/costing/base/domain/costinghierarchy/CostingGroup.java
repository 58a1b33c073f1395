/*
 * Keeps one group of a costing hierarchy: its code, type, position and two placement flags, plus
 * its localized descriptions, loaded or created only when first read.
 * CostingGroupPersistencyManager builds groups from rows and saves them back, and persist and
 * unpersist hand the group to it. The company normally comes from the hierarchy, but the manager
 * sets it directly, which covers groups without a hierarchy.
 */
package com.dravodor.costing.base.domain.costinghierarchy;

import com.dravodor.costing.base.costinghierarchy.HierarchyTypeEnum;
import com.dravodor.costing.base.domain.common.CostingDescriptions;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.serverbase.domain.language.LocalizedStrings;
import com.dravodor.serverbase.language.LocalizedStringStruct;
import com.dravodor.serverbase.persistency.application.localizedstring.LocalizedStringPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A group of a costing hierarchy (table costinggroup_t) with its descriptions. A new group starts
 * with an empty description in every language.
 */
public class CostingGroup extends PersistentObject {

	/**
	 * Not final: taken from the hierarchy in the constructor and then overwritten by the
	 * persistency manager when a group is loaded.
	 */
	private CostingCompany mCompany;

	private final CostingHierarchy mCostingHierarchy;

	private String mCode;

	private HierarchyTypeEnum mHierarchyType;

	private int mPositionInGroup;

	/**
	 * Copied to and from the modifiedbytransfer column; nothing in this class reads it.
	 */
	private boolean mModifiedByTransfer;

	private boolean mAddedAtTheEndOrByCode;

	/**
	 * Null until first read or set. getDescriptions fills it once and returns the same object on
	 * later calls.
	 */
	private LocalizedStrings mDescriptions;

	public CostingGroup(CostingHierarchy costingHierarchy) {
		mCostingHierarchy = costingHierarchy;
		// A null hierarchy, used for groups outside any hierarchy, leaves the company null until
		// setCompany is called.
		mCompany = costingHierarchy == null ? null : costingHierarchy.getCompany();
	}

	public CostingCompany getCompany() {
		return mCompany;
	}

	protected void setCompany(CostingCompany company) {
		mCompany = company;
	}

	public CostingHierarchy getCostingHierarchy() {
		return mCostingHierarchy;
	}

	public String getCode() {
		return mCode;
	}

	public void setCode(String code) {
		mCode = code;
	}

	public HierarchyTypeEnum getHierarchyType() {
		return mHierarchyType;
	}

	public void setHierarchyType(HierarchyTypeEnum hierarchyType) {
		mHierarchyType = hierarchyType;
	}

	/**
	 * @return the position of the group in its hierarchy
	 */
	public int getPositionInGroup() {
		return mPositionInGroup;
	}

	public void setPositionInGroup(int positionInGroup) {
		mPositionInGroup = positionInGroup;
	}

	public boolean getModifiedByTransfer() {
		return mModifiedByTransfer;
	}

	public void setModifiedByTransfer(boolean modifiedByTransfer) {
		mModifiedByTransfer = modifiedByTransfer;
	}

	/**
	 * @return true when members are placed at the end or by code, false for the default place
	 */
	public boolean getAddedAtTheEndOrByCode() {
		return mAddedAtTheEndOrByCode;
	}

	public void setAddedAtTheEndOrByCode(boolean addedAtTheEndOrByCode) {
		mAddedAtTheEndOrByCode = addedAtTheEndOrByCode;
	}

	public LocalizedStrings getDescriptions() {
		if (mDescriptions == null) {
			// Chosen once, from isNew at the first read. If the group is stored later, the cached
			// texts stay in use and are not reloaded.
			mDescriptions = isNew() ? CostingDescriptions.forAllLanguages() : CostingDescriptions.load(getObjectid());
		}
		return mDescriptions;
	}

	public void setDescriptions(LocalizedStringStruct[] descriptions) {
		// Replaces any cached texts, so the next getDescriptions returns these and loads nothing.
		mDescriptions = LocalizedStringPersistencyManager.toLocalizedStrings(descriptions);
	}

	/**
	 * Groups are equal when they are the same stored group.
	 */
	@Override
	public boolean equals(Object other) {
		// A new group equals only itself. Two stored instances with the same objectid, such as one
		// row loaded twice, are equal.
		return other == this || other instanceof CostingGroup && !isNew()
				&& getObjectid().equals(((CostingGroup) other).getObjectid());
	}

	@Override
	public int hashCode() {
		// Hashes by code, giving 0 when the code is null.
		return mCode == null ? 0 : mCode.hashCode();
	}

	@Override
	public void persist() {
		CostingGroupPersistencyManager.save(this);
	}

	@Override
	public void unpersist() {
		CostingGroupPersistencyManager.delete(this);
	}
}
