/*
 * Holds only an object id, set once in the constructor and read through its getter.
 */
package com.dravodor.personnel.domain.global.fstateregion;

/**
 * A federal state or region.
 */
public class FStateRegion {

	private final String mObjectid;

	public FStateRegion(String objectid) {
		mObjectid = objectid;
	}

	public String getObjectid() {
		return mObjectid;
	}
}
