package com.galvalio.o2o.stat;

import com.galvalio.o2o.stat.log.StatEvent;

/**
 * Sends a named stat event through the given tracker.
 */
public class StatReporter {

    public static void report(StatEvent event, StatTracker tracker) {
        (tracker != null ? tracker : StatTracker.DEFAULT).report(event);
    }
}
