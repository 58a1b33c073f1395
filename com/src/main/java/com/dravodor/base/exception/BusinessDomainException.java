package com.dravodor.base.exception;

/**
 * A domain error that the caller is meant to show to the user.
 */
public class BusinessDomainException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String mErrorCode;

	public BusinessDomainException(String errorCode, String message) {
		super(message);
		mErrorCode = errorCode;
	}

	public String getErrorCode() {
		return mErrorCode;
	}

	/**
	 * @return the error code and message as one text for the log
	 */
	public String getValuesAsString() {
		return mErrorCode + ": " + getMessage();
	}
}
