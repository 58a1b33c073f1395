package com.dravodor.base.exception;

/**
 * An unexpected error of the application, unchecked; it wraps its cause.
 */
public class ApplicationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ApplicationException(String message, Throwable cause) {
		super(message, cause);
	}
}
