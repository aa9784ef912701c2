/*
 * Memory cache that records each stored value's size and, when asked for the next value to evict,
 * chooses the largest one. Sizes live in a synchronized map that put, remove and clear keep in
 * step with the superclass. Values are held through weak references.
 */
package com.mirero.sdk.cache.mem.model;

import com.mirero.sdk.cache.mem.LimitedMemoryCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class LargestLimitedMemoryCache<K, V> 
    extends LimitedMemoryCache<K, V> {

	/**
	 * Keyed by value, so equal values stored under two keys share one size entry.
	 */
	private final Map<V, Integer> valueSizes;

	public LargestLimitedMemoryCache(int sizeLimit) {
		super(sizeLimit);
		valueSizes = Collections.synchronizedMap(new HashMap<V, Integer>());
	}

	@Override
	public boolean put(K key, V value) {
		boolean putSuccessfully = false;
		// A size is recorded only after the superclass accepts the value, so a rejected put leaves
		// no entry.
		if (super.put(key, value)) {
			valueSizes.put(value, getSize(value));
			putSuccessfully = true;
		}
		return putSuccessfully;
	}

	@Override
	public void remove(K key) {
		// The value is fetched before super.remove, because afterwards it could not be found to
		// drop its size.
		V value = super.get(key);
		if (value != null) {
			valueSizes.remove(value);
		}
		super.remove(key);
	}

	@Override
	public void clear() {
		valueSizes.clear();
		super.clear();
	}

	@Override
	protected V removeNext() {
		Integer maxSize = null;
		V largestValue = null;
		final Set<Map.Entry<V, Integer>> entries = valueSizes.entrySet();
		// A synchronizedMap's entry set must be iterated while holding the map's lock.
		synchronized (valueSizes) {
			for (final Map.Entry<V, Integer> entry : entries) {
				// The first entry seeds the maximum and later ones replace it only if strictly
				// larger: sizes 5, 9, 9 pick the first 9.
				if (largestValue == null) {
					largestValue = entry.getKey();
					maxSize = entry.getValue();
				} else {
					final Integer size = entry.getValue();
					if (size > maxSize) {
						maxSize = size;
						largestValue = entry.getKey();
					}
				}
			}
		}
		// On an empty map, null is removed and returned.
		valueSizes.remove(largestValue);
		return largestValue;
	}

	@Override
	protected Reference<V> createReference(V value) {
		return new WeakReference<V>(value);
	}
}
