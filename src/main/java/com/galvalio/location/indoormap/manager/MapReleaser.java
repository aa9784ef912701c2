package com.galvalio.location.indoormap.manager;

import com.galvalio.location.indoormap.util.MapIconCache;

/**
 * Frees what a map page cached once the page is destroyed.
 */
public class MapReleaser {

    private MapReleaser() {
    }

    public static void release() {
        // Drops the decoded marker icons; they are decoded again on the next use.
        MapIconCache.clearIcons();
    }
}
