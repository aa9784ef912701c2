package com.mirero.sdk.cache.mem;

import java.util.Collection;

public interface AbstractMemoryCache<K, V> {

	/**
	 * Puts keyed source to cache.
	 * 
	 * @param key
	 * @param value
	 * @return return true if put success.
	 */
	public boolean put(K key, V value);

	/**
	 * Get value as per keyed.
	 * 
	 * @param key
	 * @return return source if keyed source exists, otherwise null.
	 */
	public V get(K key);

	/**
	 * Remove data item specified by the key.
	 * 
	 * @param key
	 */
	public void remove(K key);

	/**
	 * Returns the keys now held; entries can vanish later, so get may still return null.
	 */
	public Collection<K> keys();

	/** Remove all items from cache */
	public void clear();
}
