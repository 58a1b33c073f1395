/*
 * Looks up one stored exception row by its objectid through the injected DAO and turns it into a
 * StoredException holding only the objectid and message; when no row matches, it returns null.
 */
package com.dravodor.serverbase.domain.exception;

import com.dravodor.serverbase.persistency.storedexception.IStoredexceptionDao;
import com.dravodor.serverbase.persistency.storedexception.StoredexceptionContainer;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

/**
 * Reads stored exceptions from <code>storedexception_t</code>.
 */
public class StoredExceptionPersistencyManager implements IStoredExceptionPersistencyManager {

	private IStoredexceptionDao mDao;

	/**
	 * Setter injection point and the only place mDao is assigned, so it must be called before
	 * getStoredException.
	 */
	public void setDao(IStoredexceptionDao dao) {
		mDao = dao;
	}

	public StoredException getStoredException(String objectid) {
		// A null container means that no row has this objectid; the method then returns null
		// instead of throwing.
		StoredexceptionContainer container = PersistentObjectUtils.getRow(mDao, objectid);
		return container == null ? null : new StoredException(container.getObjectid(), container.message);
	}
}
