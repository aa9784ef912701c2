package com.galvalio.location.indoormap.cache;

import com.galvalio.location.indoormap.util.MapIconCache;

/**
 * Map data kept in memory between map pages.
 */
public class MapCache {

    private MapCache() {
    }

    /** Drops the decoded map marker icons; they are decoded again when next drawn. */
    public static void clear() {
        MapIconCache.clearIcons();
    }
}
