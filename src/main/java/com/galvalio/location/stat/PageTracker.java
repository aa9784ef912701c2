package com.galvalio.location.stat;

import com.galvalio.location.map.locate.OutdoorMapStats;

/**
 * Page view events of the outdoor map pages.
 */
public class PageTracker {

    private PageTracker() {
    }

    /** The outdoor navigation page was opened. */
    public static void trackNavigationPage() {
        OutdoorMapStats.recordNavigationEvent();
    }
}
