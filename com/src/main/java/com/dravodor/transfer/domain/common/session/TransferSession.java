package com.dravodor.transfer.domain.common.session;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The objects of one transfer and, for each, whether it was imported.
 */
public class TransferSession<T> {

	private final T[] mObjects;

	private final Map<T, Boolean> mImported = new IdentityHashMap<T, Boolean>();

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
	}
}
