package com.galvalio.o2o.stat;

import com.galvalio.o2o.stat.log.StatEvent;

/**
 * Provides callback on new real-time stat events arrival
 * */
public interface StatListener {
    /**
     * Called by StatManager after each sendEvent2, with the report type string.
     */
    void onEvent(StatEvent event, String type);
}
