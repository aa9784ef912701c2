package com.mirero.sdk.cache.disk;

import java.io.File;

/**
 * String-keyed file cache; get returns null when the key is absent.
 */
public interface AbstractDiscCache {

	/**
	 * Puts file source to cache
	 * 
	 * @param key
	 *            source create by url.
	 * @param file
	 *            the direct file input.
	 */
	public void put(String key, File file);

	/**
	 * Gets file from cache.
	 * 
	 * @param key
	 *            the source key.
	 * @return return file if exist in cache, otherwise null.
	 */
	public File get(String key);

	/**
	 * Clear dir file in cache
	 */
	public void clear();
}
