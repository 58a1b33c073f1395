package com.dravodor.serverbase.domain.exception;

import com.dravodor.serverbase.persistency.IPersistentObject;

/**
 * An exception stored for later display, e.g. the failure of an employee's valuation.
 */
public class StoredException implements IPersistentObject {

	private final String mObjectid;

	private final String mMessage;

	public StoredException(String objectid, String message) {
		mObjectid = objectid;
		mMessage = message;
	}

	public String getObjectid() {
		return mObjectid;
	}

	public String getMessage() {
		return mMessage;
	}
}
