package com.dravodor.serverbase.mapper;

import com.dravodor.serverbase.basictypes.ObjectStruct;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * Maps the key of a stored object to its IDL form.
 */
public class ObjectMapper {

	/**
	 * @return the objectid ("" for a new object) and version of the object
	 */
	public static ObjectStruct toIdl(PersistentObject object) {
		return new ObjectStruct(StringMapper.toString(object.getObjectid()), object.getVersion());
	}
}
