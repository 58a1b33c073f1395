package com.dravodor.transfer.domain.costing.common;

/**
 * A transferred group membership: the code of the hierarchy and of the group in it.
 */
public class TransferHierarchy {

	private final String mHierarchyID;

	private final String mGroupID;

	public TransferHierarchy(String hierarchyID, String groupID) {
		mHierarchyID = hierarchyID;
		mGroupID = groupID;
	}

	public String getHierarchyID() {
		return mHierarchyID;
	}

	public String getGroupID() {
		return mGroupID;
	}
}
