package com.dravodor.serverbase.domain.exception;

import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.storedexception.IStoredexceptionDao;
import com.dravodor.serverbase.persistency.storedexception.StoredexceptionContainer;

/**
 * Reads stored exceptions from <code>storedexception_t</code>.
 */
public class StoredExceptionPersistencyManager implements IStoredExceptionPersistencyManager {

	private IStoredexceptionDao mDao;

	public void setDao(IStoredexceptionDao dao) {
		mDao = dao;
	}

	public StoredException getStoredException(String objectid) {
		try {
			StoredexceptionContainer container = mDao.getRowByObjectID(objectid);
			return container == null ? null : new StoredException(container.getObjectid(), container.message);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
