/*
 * Records statistics for the rating prompt. Each public method first fills the shared EventLogIds
 * singleton with city, plaza, user ids and time. It then tracks one event (shown, good, bad or
 * later) whose only parameter is the located city.
 */
package com.galvalio.o2o.business.apprating;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;
import java.util.Map;

public class AppRatingStatistics {

    /**
     * Called by AppRatingEvent when the prompt is prepared. The good, bad and later variants are
     * called by the matching click handlers.
     */
    public static void logCommentSw() {
        fillEventIds();
        Map<String,String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("FRAME_COMMENT_SW", params);
    }

    public static void logCommentGood() {
        fillEventIds();
        Map<String,String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("FRAME_COMMENT_GOOD", params);
    }

    public static void logCommentBad() {
        fillEventIds();
        Map<String,String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("FRAME_COMMENT_BAD", params);
    }

    public static void logCommentLater() {
        fillEventIds();
        Map<String,String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("FRAME_COMMENT_LATER", params);
    }

    /**
     * EventLogIds is a singleton, so this writes shared fields. Every public method calls it
     * first, so those fields are current when its track call runs.
     */
    private static void fillEventIds() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        // user_id is written only for a logged-in user. When logged out, whatever value the
        // singleton already held is left unchanged.
        if(WandaAccountManager.getInstance().isLogin()){
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
    }
    /**
     * Uses the cached location's city if it is non-empty. Otherwise it falls back to the Baidu
     * location's city, which may itself be null. It returns null when there is no cached location,
     * or when the city is empty and there is no Baidu location. For example, city "" with a Baidu
     * city set returns the Baidu city. A null result still goes into the HashMap, which accepts
     * null values.
     */
    private static String getLocationCity() {
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            String city = location.getCity();
            if (!TextUtils.isEmpty(city)) {
                return city;
            }
            BDLocation bdLocation = location.getBdLocation();
            if (null != bdLocation) {
                return bdLocation.getCity();
            }
        }
        return null;
    }
}
