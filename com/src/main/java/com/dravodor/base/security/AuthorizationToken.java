package com.dravodor.base.security;

/**
 * The authorization of the calling user, handed through by the application server.
 */
public class AuthorizationToken {

	private String mUserId;

	public AuthorizationToken() {
	}

	public AuthorizationToken(String userId) {
		mUserId = userId;
	}

	public String getUserId() {
		return mUserId;
	}
}
