package com.mirero.sdk.image.loader.assist;

import android.graphics.Bitmap;

import com.mirero.sdk.cache.mem.AbstractMemoryCache;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bitmap memory cache holding bitmaps strongly up to maxSize bytes; the least recently used
 * bitmap goes first.
 */
public class LRUMemoryCacheBitmapCache implements AbstractMemoryCache<String, Bitmap> {

    private final LinkedHashMap<String, Bitmap> map = new LinkedHashMap<String, Bitmap>(0, 0.75f, true);
    private final int maxSize;
    private int size;

    public LRUMemoryCacheBitmapCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
    }

    @Override
    public synchronized boolean put(String key, Bitmap value) {
        if (key == null || value == null) {
            return false;
        }
        size += sizeOf(value);
        Bitmap previous = map.put(key, value);
        if (previous != null) {
            size -= sizeOf(previous);
        }
        trimToSize(maxSize);
        return true;
    }

    @Override
    public synchronized Bitmap get(String key) {
        return key == null ? null : map.get(key);
    }

    @Override
    public synchronized void remove(String key) {
        Bitmap previous = map.remove(key);
        if (previous != null) {
            size -= sizeOf(previous);
        }
    }

    @Override
    public synchronized Collection<String> keys() {
        return new HashSet<String>(map.keySet());
    }

    @Override
    public synchronized void clear() {
        map.clear();
        size = 0;
    }

    private void trimToSize(int limit) {
        Iterator<Map.Entry<String, Bitmap>> it = map.entrySet().iterator();
        while (size > limit && it.hasNext()) {
            Map.Entry<String, Bitmap> eldest = it.next();
            size -= sizeOf(eldest.getValue());
            it.remove();
        }
    }

    private static int sizeOf(Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
