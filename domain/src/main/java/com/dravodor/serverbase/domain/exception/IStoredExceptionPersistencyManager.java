package com.dravodor.serverbase.domain.exception;

/**
 * Reads stored exceptions (Spring bean <code>storedExceptionPersistencyManager</code>).
 */
public interface IStoredExceptionPersistencyManager {

	/**
	 * @return the stored exception, or null when there is none with this oid
	 */
	StoredException getStoredException(String objectid);
}
