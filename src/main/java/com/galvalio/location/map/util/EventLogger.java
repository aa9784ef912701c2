package com.galvalio.location.map.util;

import com.galvalio.location.map.locate.OutdoorMapStats;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.o2o.stat.log.StatEvent;
import com.galvalio.o2o.stat.strategy.ReportTypes;

/**
 * Click events of the outdoor map pages.
 */
public class EventLogger {

    private EventLogger() {
    }

    /** "Start navigation" was tapped on the outdoor navigation page. */
    public static void logStartNavigationClick() {
        OutdoorMapStats.updateCityId();
        StatManager.sendEvent2(new StatEvent("OUTDOOR_MAP_START_NAVIGATION"), ReportTypes.TYPE_10);
    }
}
