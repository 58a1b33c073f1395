package com.dravodor.base.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A named cache of elements, each kept under its key.
 */
public class Cache {

	private final Map<Object, Element> mElements = new ConcurrentHashMap<Object, Element>();

	/**
	 * @return the element of the key, or null when the cache holds none
	 */
	public Element get(Object key) {
		return mElements.get(key);
	}

	public void put(Element element) {
		mElements.put(element.getKey(), element);
	}
}
