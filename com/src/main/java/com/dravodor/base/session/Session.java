package com.dravodor.base.session;

/**
 * The logged-in user of a session.
 */
public class Session {

	private final String mUserCode;

	public Session(String userCode) {
		mUserCode = userCode;
	}

	public String getUserCode() {
		return mUserCode;
	}
}
