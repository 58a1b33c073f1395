package com.dravodor.serverbase.mapper;

import java.util.Date;

import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.query.ObjectStruct;

/**
 * Maps the key of a stored object to its IDL form.
 */
public class ObjectMapper {

	/**
	 * @return the objectid ("" for a new object), timestamp and version of the object
	 */
	public static ObjectStruct toIdl(PersistentObject object) {
		return new ObjectStruct(StringMapper.toString(object.getObjectid()), toTimestamp(object.getTimestamp()),
				object.getVersion());
	}

	/**
	 * @return the timestamp of an object as the IDL carries it (milliseconds), or null for none
	 */
	public static String toTimestamp(Date timestamp) {
		return timestamp == null ? null : Long.toString(timestamp.getTime());
	}
}
