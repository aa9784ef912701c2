/*
 * Sends tracking events for the contribution screens: each public report method passes its own
 * event id to sendEvent, with a store id only for the store tab. sendEvent writes time, city,
 * plaza, store and, when logged in, user id into the shared EventLogIds singleton. It then hands
 * the event and a fixed fspmid parameter to StatHelper.
 */
package com.galvalio.o2o.business.mycontribution;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;

public class ContributionStatReporter {

    /**
     * Event ids for the switch, the three tabs and the store entry of the XB tab, each passed as
     * the event name.
     */
    private static String swEventId = "MY_MYCONTRIBUTE_SW";
    /**
     * Not an event of its own: it is sent as the fspmid parameter with every event.
     */
    private static String fspmidEventId = "MY_FFAN_MYCONTRIBUTE";
    private static String cttabEventId = "MY_MYCONTRIBUTE_CTTAB";
    private static String dptabEventId = "MY_MYCONTRIBUTE_DPTAB";
    private static String xbtabEventId = "MY_MYCONTRIBUTE_XBTAB";
    private static String xbtabStoreEventId = "MY_MYCONTRIBUTE_XBTAB_STORE";


    public static void reportCtTab() {
        sendEvent(cttabEventId, null);
    }

    public static void reportDpTab() {
        sendEvent(dptabEventId, null);
    }

    public static void reportXbTab() {
        sendEvent(xbtabEventId, null);
    }

    public static void reportXbTabStore(String storeId) {
        sendEvent(xbtabStoreEventId, storeId);
    }

    public static void reportSwitch() {
        sendEvent(swEventId, null);
    }

    /**
     * Context goes into the EventLogIds singleton rather than the map, so only fspmid travels in
     * the map. storeId is passed on every call, and it is null for every report except
     * reportXbTabStore.
     */
    private static void sendEvent(String event, String storeId) {
        HashMap<String, String> map = new HashMap();
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setStoreId(storeId);
        map.put("fspmid", fspmidEventId);
        // When not logged in, setUser_id is not called at all.
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        StatHelper.trackDefaultWithParams(event, map);
    }
}
