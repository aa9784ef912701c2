/*
 * Process-wide in-memory LRU cache of resource bytes keyed by url, shared by the request
 * interceptor and the package updater.
 */
package com.galvalio.o2o.h5.zip;

import android.util.LruCache;

public class PageCacheManager {

    private LruCache<String, CachedResource> memoryCache;

    private static PageCacheManager instance;

    private PageCacheManager() {
        // The maximum heap in KB is divided by eight; a 256 MB heap gives 262144 KB and a limit of
        // 32768. LruCache counts entries unless sizeOf is overridden, so this limits the number of
        // resources, not their bytes.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = maxMemory / 8;
        memoryCache = new LruCache<String, CachedResource>(cacheSize);
    }

    public synchronized static PageCacheManager getInstance() {
        if (instance == null) {
            synchronized (PageCacheManager.class) {
                if (instance == null) {
                    instance = new PageCacheManager();
                }
            }
        }
        return instance;
    }

    public void put(String key, CachedResource resource) {
        // Works as put-if-absent: an existing entry is kept, so changed data reaches the cache
        // only after remove() clears the key.
        CachedResource cachedResource = get(key);
        if (cachedResource == null) {
            memoryCache.put(key, resource);
        }
    }

    public CachedResource get(String key) {
        return memoryCache.get(key);
    }

    public void remove(String key) {
        if (key != null) {
            memoryCache.remove(key);
        }
    }


}
