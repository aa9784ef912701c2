/*
 * Logs landing-page, shake and LBS wave card events through StatHelper.trackLegacy using the
 * application context. Each log method first writes city, plaza, user and time into the shared
 * EventLogIds singleton via setEventIds, then sends its fixed event name.
 */
package com.galvalio.o2o.business.sales.util;

import android.text.TextUtils;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

public class SalePlazaTracker {

    /**
     * An empty or null city or plaza argument leaves the existing EventLogIds value untouched.
     * Event time is reset to now on every call.
     */
    private static void setEventIds(String cityName, String plazaId){
        if (!TextUtils.isEmpty(cityName)) {
            EventLogIds.getInstance().setCity_id(cityName);
        }
        if (!TextUtils.isEmpty(plazaId)) {
            EventLogIds.getInstance().setPlaza_id(plazaId);
        }
        if (WandaAccountManager.getInstance().isLogin()) {
            // Unlike AppLayerAdStats, user_id here gets the platform user id rather than
            // getUserId, and only when logged in.
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getPlatformUserId());
        }

        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
    }
    
    public static void logLandingPageEnter(String cityName, String plazaId) {
        setEventIds(cityName, plazaId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "LANDINGPAGE_ENTER");
    }

    public static void logLandingPageClose(String cityName, String plazaId) {
        setEventIds(cityName, plazaId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "LANDINGPAGE_CLOSE");
    }

    public static void logLandingPageRights(String cityName, String plazaId) {
        setEventIds(cityName, plazaId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "LANDINGPAGE_FFAN_RIGHTS");
    }

    public static void logLandingPageMainActivity(String cityName, String plazaId) {
        setEventIds(cityName, plazaId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "LANDINGPAGE_FFAN_MAIN_ACTIVITY");
    }

    public static void logShakeMainActivity(String cityName, String plazaId) {
        setEventIds(cityName, plazaId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "FFAN_MAIN_ACTIVITY_SHAKE");
    }

    public static void logLbsWaveDetail() {
        // Passes the current city id in the cityName slot and null for the plaza, so plaza_id
        // keeps its previous value.
        setEventIds(PlazaManager.getInstance().getCurrentCityId(), null);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "CARD_LBSWAVE_SJXQ");
    }
    
    public static void logLbsWaveClaim() {
        setEventIds(PlazaManager.getInstance().getCurrentCityId(), null);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "CARD_LBSWAVE_LQJP");
    }
    
}
