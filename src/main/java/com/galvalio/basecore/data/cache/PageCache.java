package com.galvalio.basecore.data.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory store the pages of one pager share, so a page recreated while swiping can show its
 * data again without loading it. Values are kept by key until removed or the pager goes away.
 */
public class PageCache {

    private final Map<String, Object> entries = new HashMap<String, Object>();

    public synchronized void put(String key, Object value) {
        entries.put(key, value);
    }

    public synchronized Object get(String key) {
        return entries.get(key);
    }

    public synchronized void remove(String key) {
        entries.remove(key);
    }
}
