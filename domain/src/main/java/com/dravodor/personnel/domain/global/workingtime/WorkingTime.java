/*
 * Carries just the model's object id, which is fixed at construction and exposed by getObjectid.
 */
package com.dravodor.personnel.domain.global.workingtime;

/**
 * A working time model.
 */
public class WorkingTime {

	private final String mObjectid;

	public WorkingTime(String objectid) {
		mObjectid = objectid;
	}

	public String getObjectid() {
		return mObjectid;
	}
}
