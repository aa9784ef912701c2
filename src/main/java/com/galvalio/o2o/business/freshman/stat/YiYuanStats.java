/*
 * Sends analytics events for the new-user goods area: the list being shown, an item leaving view
 * and an item being clicked. Each event first calls commonParams, which builds the location city
 * and phone parameters. That call also writes the city, plaza, user, platform user and event time
 * onto the shared EventLogIds instance. The event then adds its own keys plus the current city and
 * plaza ids before it is tracked.
 */
package com.galvalio.o2o.business.freshman.stat;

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

public class YiYuanStats {
    public static void logAreaSwitch(String fspmid) {
        // fspmid is the referring page passed in by the list fragment, and it may be null.
        HashMap params = commonParams();
        params.put("fspmid", fspmid);
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_NEWUSERAREA_LIST_SW", params);
    }

    public static void logItemOut(String productId, String listNum) {
        HashMap params = commonParams();
        params.put("product_id", productId);
        params.put("list_num", listNum);
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_NEWUSERAREA_LISTOUT_SW", params);
    }

    public static void logItemClick(String productId, String listNum) {
        HashMap params = commonParams();
        params.put("product_id", productId);
        params.put("list_num", listNum);
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_NEWUSERAREA_LIST", params);
    }

    /**
     * Besides returning the map, this overwrites the global EventLogIds fields. The user id is
     * updated only when someone is logged in, so after logout the id set earlier stays in place.
     */
    private static HashMap commonParams() {
        HashMap params = new HashMap();
        params.put("location_city", currentCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        // Event time is taken when the parameters are built, just before the event is tracked.
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatDateTime(System.currentTimeMillis()));

        return params;
    }

    /**
     * Prefers the city of the cached location and falls back to the Baidu location's city when
     * that one is empty. Returns null when there is no cached location, or no Baidu location to
     * fall back on.
     */
    private static String currentCity() {
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            String hitCity = location.getCity();
            if (!TextUtils.isEmpty(hitCity)) {
                return hitCity;
            } else {
                BDLocation bdLocation = location.getBdLocation();
                if (bdLocation != null) {
                    return bdLocation.getCity();
                }
            }
        }

        return null;
    }

}
