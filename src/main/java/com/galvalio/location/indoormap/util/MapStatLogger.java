/*
 * Sends indoor-map analytics events. Each log method first calls fillEventIds to write the current
 * city, plaza, user and time into the shared EventLogIds singleton, then sends a StatEvent with
 * its own fixed name and report type TYPE_10. The methods differ only in the event name, so a new
 * event should copy that two-step pattern in the same order.
 */
package com.galvalio.location.indoormap.util;

import com.galvalio.account.UserInfoManager;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.o2o.stat.log.StatEvent;
import com.galvalio.o2o.stat.strategy.ReportTypes;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

/**
 * 统计打点
 */

public class MapStatLogger {
    public static void logMapPv() {
        // Runs before the event is built, so the singleton holds the values of this moment and not
        // those left by an earlier event.
        fillEventIds();
        StatEvent event = new StatEvent("INDOOR_MAP_PV");
        StatManager.sendEvent2(event, ReportTypes.TYPE_10);
    }

    public static void logMapFood() {
        fillEventIds();
        StatEvent event = new StatEvent("INDOOR_MAP_FOOD");
        StatManager.sendEvent2(event, ReportTypes.TYPE_10);
    }

    public static void logMapSearch() {
        fillEventIds();
        StatEvent event = new StatEvent("INDOOR_MAP_SEARCH");
        StatManager.sendEvent2(event, ReportTypes.TYPE_10);
    }

    public static void logMapDetail() {
        fillEventIds();
        StatEvent event = new StatEvent("INDOOR_MAP_DETAIL");
        StatManager.sendEvent2(event, ReportTypes.TYPE_10);
    }

    public static void logMapStoreCard() {
        fillEventIds();
        StatEvent event = new StatEvent("INDOOR_MAP_STORE_CARD");
        StatManager.sendEvent2(event, ReportTypes.TYPE_10);
    }

    public static void logMapRoute() {
        fillEventIds();
        StatEvent event = new StatEvent("INDOOR_MAP_ROUTE");
        StatManager.sendEvent2(event, ReportTypes.TYPE_10);
    }

    public static void logMapAr() {
        fillEventIds();
        StatEvent event = new StatEvent("INDOOR_MAP_AR");
        StatManager.sendEvent2(event, ReportTypes.TYPE_10);
    }

    public static void logMapTheme() {
        fillEventIds();
        StatEvent event = new StatEvent("INDOOR_MAP_THEME");
        StatManager.sendEvent2(event, ReportTypes.TYPE_10);
    }

    public static void logMapLocation() {
        fillEventIds();
        StatEvent event = new StatEvent("INDOOR_MAP_LOCATION");
        StatManager.sendEvent2(event, ReportTypes.TYPE_10);
    }

    public static void logMapView() {
        fillEventIds();
        StatEvent event = new StatEvent("INDOOR_MAP_VIEW");
        StatManager.sendEvent2(event, ReportTypes.TYPE_10);
    }

    /**
     * Reads city and plaza ids from PlazaManager and the user id from UserInfoManager at call
     * time, and stamps the current time formatted by DateFormatUtils. It is public, so callers
     * outside this class also overwrite the same shared ids.
     */
    public static void fillEventIds() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setUser_id(UserInfoManager.getInstance().getUserId());
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
    }
}
