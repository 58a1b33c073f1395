package com.dravodor.base.cache;

/**
 * Hands out the named caches of the process.
 */
public interface CacheProvider {

	/**
	 * @return the cache of the name; it is created on first use
	 */
	Cache getCache(String name);
}
