package com.dravodor.serverbase.query;

/**
 * IDL struct: the objectid, timestamp and version of a stored object.
 */
public final class ObjectStruct {

	public String objectid;

	public String timestamp;

	public int version;

	public ObjectStruct() {
	}

	public ObjectStruct(String objectid, String timestamp, int version) {
		this.objectid = objectid;
		this.timestamp = timestamp;
		this.version = version;
	}
}
