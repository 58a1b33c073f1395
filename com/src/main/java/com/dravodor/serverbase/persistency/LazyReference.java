package com.dravodor.serverbase.persistency;

import java.util.function.Function;

import com.dravodor.serverbase.mapper.StringMapper;

/**
 * An entity's reference to another object: the objectid read from the row, resolved into the
 * object on first use, or the object itself once set.
 */
public final class LazyReference<T> {

	private final Function<String, T> mLoader;

	private final Function<T, String> mObjectid;

	private String mOid;

	private T mObject;

	/**
	 * @param loader   gives the object of an objectid
	 * @param objectid gives the objectid to store for a set object
	 */
	public LazyReference(Function<String, T> loader, Function<T, String> objectid) {
		mLoader = loader;
		mObjectid = objectid;
	}

	/**
	 * @return the object, loaded by its objectid on first use; null when none is referenced
	 */
	public T get() {
		if (mObject == null && !StringMapper.isNullString(mOid)) {
			mObject = mLoader.apply(mOid);
		}
		return mObject;
	}

	public void set(T value) {
		mObject = value;
		mOid = null;
	}

	/**
	 * @return the objectid to store: the set object's, else the one read
	 */
	public String getOid() {
		return mObject != null ? mObjectid.apply(mObject) : mOid;
	}

	public void setOid(String value) {
		mOid = value;
		mObject = null;
	}
}
