package com.dravodor.transfer.domain.common.session;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The objects of one transfer and, for each, whether it was imported or why not.
 */
public class TransferSession<T> {

	private final T[] mObjects;

	private final Map<T, Boolean> mImported = new IdentityHashMap<T, Boolean>();

	private final Map<T, String> mErrors = new IdentityHashMap<T, String>();

	public TransferSession(T[] objects) {
		mObjects = objects;
	}

	/**
	 * @return the objects not imported yet, in their order
	 */
	public T[] getObjectsNotImported() {
		return Arrays.stream(mObjects).filter(object -> !isImported(object)).toArray(
				length -> Arrays.copyOf(mObjects, length));
	}

	public boolean isImported(T object) {
		return mImported.containsKey(object);
	}

	public void setImported(T object) {
		mImported.put(object, Boolean.TRUE);
		mErrors.remove(object);
	}

	public void setNotImported(T object, String error) {
		mErrors.put(object, error);
	}

	/**
	 * @return why the object was not imported, or null
	 */
	public String getError(T object) {
		return mErrors.get(object);
	}
}
