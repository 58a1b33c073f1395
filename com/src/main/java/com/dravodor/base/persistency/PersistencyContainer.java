package com.dravodor.base.persistency;

import java.util.Date;

/**
 * Base of the generated row containers: the key and the row's bookkeeping columns. The columns of
 * a table are the public fields of its container.
 */
public abstract class PersistencyContainer {

	private String mObjectid;

	private Date mObjectTS;

	private int mVersion;

	private String mLastUserid;

	public String getObjectid() {
		return mObjectid;
	}

	public void setObjectid(String objectid) {
		mObjectid = objectid;
	}

	public Date getObjectTS() {
		return mObjectTS;
	}

	public void setObjectTS(Date objectTS) {
		mObjectTS = objectTS;
	}

	public int getVersion() {
		return mVersion;
	}

	public void setVersion(int version) {
		mVersion = version;
	}

	public String getLastUserid() {
		return mLastUserid;
	}

	public void setLastUserid(String lastUserid) {
		mLastUserid = lastUserid;
	}
}
