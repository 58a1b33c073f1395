package com.dravodor.serverbase.persistency;

import java.util.Date;

import com.dravodor.base.session.SessionContext;

/**
 * Base of the business objects: key, timestamp, version and last user of the stored row. An
 * object registers itself with the session's persistency through {@link #makeSaveable()} and
 * {@link #destroy()}; the session's flush then calls {@link #persist()} or {@link #unpersist()},
 * which hand the object to its persistency manager.
 */
public abstract class PersistentObject implements IPersistentObject {

	private String mObjectid;

	private Date mTimestamp;

	private int mVersion;

	private String mLastuser;

	public String getObjectid() {
		return mObjectid;
	}

	public void setObjectid(String objectid) {
		mObjectid = objectid;
	}

	public Date getTimestamp() {
		return mTimestamp;
	}

	public void setTimestamp(Date timestamp) {
		mTimestamp = timestamp;
	}

	public int getVersion() {
		return mVersion;
	}

	public void setVersion(int version) {
		mVersion = version;
	}

	public String getLastuser() {
		return mLastuser;
	}

	public void setLastuser(String lastuser) {
		mLastuser = lastuser;
	}

	/**
	 * @return true while the object has no stored row
	 */
	public boolean isNew() {
		return mObjectid == null || mObjectid.length() == 0;
	}

	/**
	 * Marks the object as new, so that saving it stores a new row.
	 */
	public void setIsNew(boolean isNew) {
		if (isNew) {
			mObjectid = null;
		}
	}

	/**
	 * Removes the object: a stored one is deleted; a new one is not written, nor is anything that
	 * refers to it.
	 */
	public void remove() {
		destroy();
	}

	public void makeSaveable() {
		SessionContext.getInstance().getPersistencySession().makeSaveable(this);
	}

	public void destroy() {
		SessionContext.getInstance().getPersistencySession().destroy(this);
	}

	/**
	 * Saves the object through its persistency manager.
	 */
	public abstract void persist();

	/**
	 * Deletes the object through its persistency manager.
	 */
	public abstract void unpersist();
}
