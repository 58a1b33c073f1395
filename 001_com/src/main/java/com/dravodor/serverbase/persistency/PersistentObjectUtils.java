package com.dravodor.serverbase.persistency;

public final class PersistentObjectUtils {

	private PersistentObjectUtils() {
	}

	/**
	 * @return the objectid of the object, or "" for no object
	 */
	public static String getObjectidForContainer(IPersistentObject object) {
		return object == null ? "" : object.getObjectid();
	}
}
