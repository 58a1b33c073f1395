package com.dravodor.serverbase.basictypes;

/**
 * IDL struct: the objectid and version of a stored object.
 */
public final class ObjectStruct {

	public String objectid;

	public int version;

	public ObjectStruct() {
	}

	public ObjectStruct(String objectid, int version) {
		this.objectid = objectid;
		this.version = version;
	}
}
