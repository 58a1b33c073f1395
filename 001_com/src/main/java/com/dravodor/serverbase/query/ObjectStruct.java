package com.dravodor.serverbase.query;

/**
 * IDL struct: the objectid and timestamp of a stored object.
 */
public final class ObjectStruct {

	public String objectid;

	public String timestamp;

	/**
	 * The version of the stored row.
	 */
	public int version;

	public ObjectStruct() {
	}

	public ObjectStruct(String objectid, String timestamp) {
		this.objectid = objectid;
		this.timestamp = timestamp;
	}
}
