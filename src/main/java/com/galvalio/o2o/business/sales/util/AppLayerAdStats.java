/*
 * Records show, click and close events of the app layer ad, each tagged with the current city as
 * location_city. Every log method first refreshes the shared EventLogIds singleton through
 * setEventIds, so the event carries the current city, plaza, platform user and time.
 */
package com.galvalio.o2o.business.sales.util;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;

public class AppLayerAdStats {
    
    public static void logLayerAdShow(){
        // Runs before tracking so the shared EventLogIds values are current when the event is
        // sent.
        setEventIds();
        
        HashMap<String, String> eventParamsMap = new HashMap<String, String>();
        eventParamsMap.put("location_city", StatHelper.getCurrentCity());
        StatHelper.trackDefaultWithParams("APPLAYERAD_SW", eventParamsMap);
    }

    public static void logLayerAdClick(){
        setEventIds();

        HashMap<String, String> eventParamsMap = new HashMap<String, String>();
        eventParamsMap.put("location_city", StatHelper.getCurrentCity());
        StatHelper.trackDefaultWithParams("APPLAYERAD_CLICK", eventParamsMap);
    }
    
    public static void logLayerAdClose(){
        setEventIds();

        HashMap<String, String> eventParamsMap = new HashMap<String, String>();
        eventParamsMap.put("location_city", StatHelper.getCurrentCity());
        StatHelper.trackDefaultWithParams("APPLAYERAD_COLSED", eventParamsMap);
    }
    
    /**
     * Copies the current city and plaza id from PlazaManager and the platform user id into
     * EventLogIds. The user id is set only when logged in; otherwise this method leaves it as it
     * was. Event time is the current clock formatted by DateFormatUtils.
     */
    private static void setEventIds(){
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }

        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
    }
    
}
