/*
 * Keeps the group's object id, which is final after construction and is returned by getObjectid.
 */
package com.dravodor.personnel.domain.payscale.payscalegroup;

/**
 * A pay scale group.
 */
public class PayScaleGroup {

	private final String mObjectid;

	public PayScaleGroup(String objectid) {
		mObjectid = objectid;
	}

	public String getObjectid() {
		return mObjectid;
	}
}
