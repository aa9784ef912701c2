/*
 * Sends a stats event for outdoor map navigation after storing the current city id from
 * PlazaManager in EventLogIds.
 */
package com.galvalio.location.map.locate;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.o2o.stat.log.StatEvent;
import com.galvalio.o2o.stat.strategy.ReportTypes;
import com.wbtech.ums.model.EventLogIds;

public class OutdoorMapStats {
    public static void recordNavigationEvent() {
        // Runs before sendEvent2, so the city id is already set in EventLogIds when the event is
        // sent.
        updateCityId();
        StatManager.sendEvent2(new StatEvent("OUTDOOR_MAP_NAVIGATION"), ReportTypes.TYPE_10);
    }
    
    public static void updateCityId() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
    }
}
