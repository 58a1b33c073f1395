package com.dravodor.base.persistency;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * The persistency of one session: its JDBC connection (autocommit off) and the objects registered
 * for saving or deleting, which {@link #flush()} writes.
 */
public class PersistencySession {

	private final Connection mConnection;

	private final Set<PersistentObject> mSaveables = new LinkedHashSet<PersistentObject>();

	private final Set<PersistentObject> mDestroyed = new LinkedHashSet<PersistentObject>();

	/**
	 * The keys that removed new objects take: no row that holds one is written, and the object of a
	 * new row that would hold one takes such a key itself, so nothing is written that refers to a
	 * removed new object.
	 */
	private final Set<String> mRemovedKeys = new HashSet<String>();

	public PersistencySession(Connection connection) throws SQLException {
		mConnection = connection;
		mConnection.setAutoCommit(false);
	}

	public Connection getConnection() {
		return mConnection;
	}

	public void makeSaveable(PersistentObject object) {
		mDestroyed.remove(object);
		mSaveables.add(object);
	}

	/**
	 * Registers a stored object for deleting; a new object is never written and takes a removed key.
	 */
	public void destroy(PersistentObject object) {
		mSaveables.remove(object);
		if (object.isNew()) {
			object.setObjectid(newRemovedKey());
		} else if (!mRemovedKeys.contains(object.getObjectid())) {
			mDestroyed.add(object);
		}
	}

	/**
	 * @return a new key of a removed object
	 */
	public String newRemovedKey() {
		String key = UUID.randomUUID().toString().replace("-", "");
		mRemovedKeys.add(key);
		return key;
	}

	/**
	 * @return true when one of the values of a row is the key of a removed new object
	 */
	public boolean refersToRemoved(Collection<Object> values) {
		return values.stream().anyMatch(mRemovedKeys::contains);
	}

	/**
	 * Writes the registered objects: saves first, then deletes.
	 */
	public void flush() {
		List<PersistentObject> saveables = new ArrayList<PersistentObject>(mSaveables);
		mSaveables.clear();
		for (PersistentObject object : saveables) {
			object.persist();
		}
		List<PersistentObject> destroyed = new ArrayList<PersistentObject>(mDestroyed);
		mDestroyed.clear();
		for (PersistentObject object : destroyed) {
			object.unpersist();
		}
	}

	/**
	 * Forgets every object registered for saving or deleting.
	 */
	public void clearAll() {
		mSaveables.clear();
		mDestroyed.clear();
	}

	public void commit() {
		flush();
		try {
			mConnection.commit();
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	public void rollback() {
		clearAll();
		try {
			mConnection.rollback();
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	public void close() {
		try {
			rollback();
		} finally {
			try {
				mConnection.close();
			} catch (SQLException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
