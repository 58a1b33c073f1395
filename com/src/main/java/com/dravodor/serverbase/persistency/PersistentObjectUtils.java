package com.dravodor.serverbase.persistency;

import com.dravodor.base.persistency.IDao;
import com.dravodor.base.persistency.PersistencyContainer;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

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

	/**
	 * @return the row of the objectid, or null for no objectid or no such row
	 */
	public static <C extends PersistencyContainer> C getRow(IDao<C> dao, String objectid) {
		if (StringMapper.isNullString(objectid)) {
			return null;
		}
		try {
			return dao.getRowByObjectID(objectid);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * @return the rows that the filter selects
	 */
	public static <C extends PersistencyContainer> C[] getRows(IDao<C> dao, Order[] order, Criterion filter) {
		try {
			return dao.getRows(order, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * @return the first row that the filter selects, or null when there is none
	 */
	public static <C extends PersistencyContainer> C getFirstRow(IDao<C> dao, Criterion filter) {
		C[] rows = getRows(dao, null, filter);
		return rows.length == 0 ? null : rows[0];
	}

	/**
	 * Replaces the rows of an owner, found by the owner column, by the given new rows.
	 */
	public static <C extends PersistencyContainer> void replaceRows(IDao<C> dao, String ownerColumn, String oidOwner,
			Iterable<C> rows) {
		String user = SessionContext.getInstance().getSession().getUserCode();
		try {
			for (C row : dao.getRows(null, Restrictions.eq(ownerColumn, oidOwner))) {
				dao.delete(user, row.getObjectid(), row.getVersion());
			}
			for (C row : rows) {
				dao.insert(user, row);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Saves a new referenced object first, so that the object referring to it can store its key.
	 *
	 * @return the objectid of the referenced object
	 */
	public static String saveReference(PersistentObject object) {
		if (object.isNew()) {
			object.persist();
		}
		return object.getObjectid();
	}
}
