package com.dravodor.base.security;

/**
 * The authorization of the calling user, handed through by the application server.
 */
public class AuthorizationToken {
}
