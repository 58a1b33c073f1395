/*
 * Keeps one Cache per name for the whole process, so callers on any thread that ask for a name
 * share one instance.
 */
package com.dravodor.base.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The caches of this process (bean "localCacheManager").
 */
public class LocalCacheManager implements CacheProvider {

	private final Map<String, Cache> mCaches = new ConcurrentHashMap<String, Cache>();

	public Cache getCache(String name) {
		// computeIfAbsent is atomic, so concurrent first calls for one name still create a single
		// Cache.
		return mCaches.computeIfAbsent(name, key -> new Cache());
	}
}
