package com.dravodor.serverbase.mapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.dravodor.base.exception.ApplicationException;

/**
 * Makes and logs the exceptions of the framework.
 */
public class ExceptionMapper {

	private static final Logger LOG = LoggerFactory.getLogger(ExceptionMapper.class);

	public static void printException(Throwable e) {
		LOG.error(e.getMessage(), e);
	}

	/**
	 * @return the class and message of the exception as a text for the user
	 */
	public static String toString(Throwable e) {
		return e.getMessage() == null ? e.toString() : e.getClass().getSimpleName() + ": " + e.getMessage();
	}

	/**
	 * Wraps the exception as an unchecked application exception; one already is returned as it is.
	 */
	public static RuntimeException makeApplicationException(Exception e) {
		if (e instanceof ApplicationException) {
			return (ApplicationException) e;
		}
		return new ApplicationException(e.getMessage(), e);
	}

	public static RuntimeException makeDataNotFoundPersistencyException(String objectid) {
		return new ApplicationException("data not found: " + objectid, null);
	}
}
