package com.dravodor.administration.domain.user;

/**
 * A user of the application.
 */
public class AdminUser {

	private final String mObjectid;

	public AdminUser(String objectid) {
		mObjectid = objectid;
	}

	public String getObjectid() {
		return mObjectid;
	}
}
