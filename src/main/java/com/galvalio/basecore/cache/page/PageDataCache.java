package com.galvalio.basecore.cache.page;

import com.galvalio.basecore.data.cache.PageCache;

import java.util.HashSet;
import java.util.Set;

/**
 * The pages of one list kept in a pager's PageCache, under the list's key plus page number and
 * size, so a recreated page shows its loaded pages again.
 */
public class PageDataCache<T> {

    /** The key of the list; read on every access, so it may change with the list's state. */
    public interface KeyProvider {
        String getKey();
    }

    private final KeyProvider keyProvider;
    private final PageCache pageCache;
    private final Set<String> storedKeys = new HashSet<String>();

    public PageDataCache(KeyProvider keyProvider, PageCache pageCache) {
        this.keyProvider = keyProvider;
        this.pageCache = pageCache;
    }

    @SuppressWarnings("unchecked")
    public T getPage(int pageNumber, int pageSize) {
        if (pageCache == null) {
            return null;
        }
        return (T) pageCache.get(pageKey(pageNumber, pageSize));
    }

    public void putPage(int pageNumber, int pageSize, T data) {
        if (pageCache == null) {
            return;
        }
        String key = pageKey(pageNumber, pageSize);
        pageCache.put(key, data);
        synchronized (storedKeys) {
            storedKeys.add(key);
        }
    }

    /** Removes every page this cache stored. */
    public void clear() {
        synchronized (storedKeys) {
            if (pageCache != null) {
                for (String key : storedKeys) {
                    pageCache.remove(key);
                }
            }
            storedKeys.clear();
        }
    }

    private String pageKey(int pageNumber, int pageSize) {
        return keyProvider.getKey() + "#" + pageNumber + "#" + pageSize;
    }
}
