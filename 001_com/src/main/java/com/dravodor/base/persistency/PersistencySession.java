package com.dravodor.base.persistency;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * The persistency of one session: its JDBC connection (autocommit off) and the objects registered
 * for saving or deleting, which {@link #flush()} writes.
 */
public class PersistencySession {

	private final Connection mConnection;

	private final Set<PersistentObject> mSaveables = new LinkedHashSet<PersistentObject>();

	private final Set<PersistentObject> mDestroyed = new LinkedHashSet<PersistentObject>();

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

	public void destroy(PersistentObject object) {
		mSaveables.remove(object);
		if (!object.isNew()) {
			mDestroyed.add(object);
		}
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
