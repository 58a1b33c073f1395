package com.dravodor.serverbase.persistency;

import com.dravodor.base.persistency.IDao;
import com.dravodor.base.persistency.PersistencyContainer;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.mapper.ExceptionMapper;

public final class PersistentObjectUtils {

	private PersistentObjectUtils() {
	}

	/**
	 * @return the objectid of the object, or "" for no object
	 */
	public static String getObjectidForContainer(IPersistentObject object) {
		return object == null ? "" : object.getObjectid();
	}

	/**
	 * Inserts the row of a new object or updates the row of a stored one. The container holds the
	 * object's columns; the row's key and bookkeeping are taken back into the object.
	 */
	public static <C extends PersistencyContainer> void save(IDao<C> dao, PersistentObject object, C container) {
		container.setObjectid(object.getObjectid());
		container.setVersion(object.getVersion());
		String user = SessionContext.getInstance().getSession().getUserCode();
		try {
			load(object.isNew() ? dao.insert(user, container) : dao.update(user, container), object);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Deletes the row of the object.
	 */
	public static void delete(IDao<?> dao, PersistentObject object) {
		try {
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), object.getObjectid(), object.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Takes the key and bookkeeping of a row into its object.
	 */
	public static <T extends PersistentObject> T load(PersistencyContainer container, T object) {
		object.setObjectid(container.getObjectid());
		object.setVersion(container.getVersion());
		object.setLastuser(container.getLastUserid());
		object.setTimestamp(container.getObjectTS());
		return object;
	}
}
