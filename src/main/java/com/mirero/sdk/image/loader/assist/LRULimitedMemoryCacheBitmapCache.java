package com.mirero.sdk.image.loader.assist;

import android.graphics.Bitmap;

import com.mirero.sdk.cache.mem.LimitedMemoryCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Limited bitmap cache that drops the least recently used bitmap first; dropped bitmaps stay
 * reachable through weak references until collected.
 */
public class LRULimitedMemoryCacheBitmapCache extends LimitedMemoryCache<String, Bitmap> {

    private final Map<String, Bitmap> lruCache =
            Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(10, 1.1f, true));

    public LRULimitedMemoryCacheBitmapCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        if (super.put(key, value)) {
            lruCache.put(key, value);
            return true;
        }
        return false;
    }

    @Override
    public Bitmap get(String key) {
        // touch the entry so it counts as recently used
        lruCache.get(key);
        return super.get(key);
    }

    @Override
    public void remove(String key) {
        lruCache.remove(key);
        super.remove(key);
    }

    @Override
    public void clear() {
        lruCache.clear();
        super.clear();
    }

    @Override
    protected int getSize(Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    protected Bitmap removeNext() {
        Bitmap mostLongUsedValue = null;
        synchronized (lruCache) {
            Iterator<Map.Entry<String, Bitmap>> it = lruCache.entrySet().iterator();
            if (it.hasNext()) {
                mostLongUsedValue = it.next().getValue();
                it.remove();
            }
        }
        return mostLongUsedValue;
    }

    @Override
    protected Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }
}
