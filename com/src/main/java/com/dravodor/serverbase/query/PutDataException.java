package com.dravodor.serverbase.query;

/**
 * A callback could not take the data handed to it.
 */
public class PutDataException extends Exception {

	private static final long serialVersionUID = 1L;

	public PutDataException(String message) {
		super(message);
	}
}
