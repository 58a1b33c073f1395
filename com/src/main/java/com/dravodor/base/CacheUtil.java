package com.dravodor.base;

import com.dravodor.base.cache.Element;
import com.dravodor.serverbase.persistency.IPersistentObject;

/**
 * Puts business objects into caches under their objectid and takes them out.
 */
public final class CacheUtil {

	private CacheUtil() {
	}

	/**
	 * @return the object held by the element, or null for no element
	 */
	public static IPersistentObject value(Element element) {
		return element == null ? null : (IPersistentObject) element.getValue();
	}

	public static Element element(IPersistentObject object) {
		return new Element(object.getObjectid(), object);
	}
}
