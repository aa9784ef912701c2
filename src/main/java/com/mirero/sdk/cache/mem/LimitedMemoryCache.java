package com.mirero.sdk.cache.mem;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Memory cache that keeps values strongly up to a total size (getSize) and, past that, only
 * through the references subclasses create. When a value does not fit, subclasses choose which
 * strongly held value goes first (removeNext).
 */
public abstract class LimitedMemoryCache<K, V> implements AbstractMemoryCache<K, V> {

    private final int sizeLimit;
    private int cacheSize;
    private final List<V> hardCache = Collections.synchronizedList(new LinkedList<V>());
    private final Map<K, Reference<V>> softMap = Collections.synchronizedMap(new HashMap<K, Reference<V>>());

    public LimitedMemoryCache(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    /** True when the value is held strongly; a value larger than the limit is only referenced. */
    @Override
    public boolean put(K key, V value) {
        boolean putSuccessfully = false;
        int valueSize = getSize(value);
        if (valueSize < sizeLimit) {
            synchronized (this) {
                while (cacheSize + valueSize > sizeLimit) {
                    V removed = removeNext();
                    if (removed == null) {
                        break;
                    }
                    if (hardCache.remove(removed)) {
                        cacheSize -= getSize(removed);
                    }
                }
                hardCache.add(value);
                cacheSize += valueSize;
            }
            putSuccessfully = true;
        }
        softMap.put(key, createReference(value));
        return putSuccessfully;
    }

    @Override
    public V get(K key) {
        Reference<V> reference = softMap.get(key);
        return reference == null ? null : reference.get();
    }

    @Override
    public void remove(K key) {
        V value = get(key);
        if (value != null) {
            synchronized (this) {
                if (hardCache.remove(value)) {
                    cacheSize -= getSize(value);
                }
            }
        }
        softMap.remove(key);
    }

    @Override
    public Collection<K> keys() {
        synchronized (softMap) {
            return new HashSet<K>(softMap.keySet());
        }
    }

    @Override
    public void clear() {
        synchronized (this) {
            hardCache.clear();
            cacheSize = 0;
        }
        softMap.clear();
    }

    protected int getSizeLimit() {
        return sizeLimit;
    }

    protected abstract int getSize(V value);

    /** The strongly held value to drop next, or null when there is none. */
    protected abstract V removeNext();

    protected abstract Reference<V> createReference(V value);
}
