/*
 * Records analytics events for the nearby page. Each public track method builds a fresh parameter
 * map through buildCommonParams, adds its own keys such as product_id, list_num or brand_id, and
 * sends the map under a fixed event key through StatHelper.trackDefaultWithParams. Besides filling
 * the map, buildCommonParams writes city, plaza, user, platform user and event time into the
 * EventLogIds singleton. Every track call therefore refreshes that shared state as a side effect
 * before the event is sent.
 */
package com.galvalio.o2o.business.plaza.utils;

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

public class PlazaBrandTracker {

    /**
     * Prefers the cached location's own city and falls back to the city of its Baidu BDLocation
     * when the first is empty. Returns null when nothing is cached, or when the city is empty and
     * there is no BDLocation.
     */
    private static String getCurrentCity() {
        String result = null;
        final GalvalioLocation galvalioLocation = LocationManager2.getInstance().readCachedLocation();
        if (null != galvalioLocation) {
            String city = galvalioLocation.getCity();
            if (!TextUtils.isEmpty(city)) {
                result = city;
            } else {
                final BDLocation bdLocation = galvalioLocation.getBdLocation();
                if (null != bdLocation) {
                    result = bdLocation.getCity();
                }
            }
        }
        return result;
    }

    /**
     * A new map is built per event, so callers can add keys without affecting other events. Values
     * can be null (location_city has no city when none is known), and HashMap accepts null values.
     */
    private static HashMap buildCommonParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", getCurrentCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        // These setters change the EventLogIds instance obtained through getInstance, not the
        // returned map, so only location_city and mobile travel in the map itself.
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        // The user id is written only for a logged-in account, while the puid and event time below
        // are written on every call.
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        // The event time is stamped when the params are built, which is just before the event is
        // tracked.
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
        return params;
    }

    public static void trackSwitch() {
        StatHelper.trackDefaultWithParams("APP_NEARBY_SW", buildCommonParams());
    }

    public static void trackLocation() {
        StatHelper.trackDefaultWithParams("APP_NEARBY_LOCATION", buildCommonParams());
    }

    public static void trackSearch() {
        StatHelper.trackDefaultWithParams("APP_NEARBY_SEARCH", buildCommonParams());
    }

    public static void trackNewsSwitch() {
        StatHelper.trackDefaultWithParams("APP_NEARBY_NEWS_SW", buildCommonParams());
    }

    public static void trackNews() {
        StatHelper.trackDefaultWithParams("APP_NEARBY_NEWS", buildCommonParams());
    }

    public static void trackGoodsSwitch(String listNum, String productId) {
        // The extra keys are added on top of the common location_city and mobile entries. listNum
        // is the first argument, but it is stored under list_num.
        HashMap<String, String> params = buildCommonParams();
        params.put("product_id", productId);
        params.put("list_num", listNum);
        StatHelper.trackDefaultWithParams("APP_NEARBY_GOODS_SW", params);
    }

    public static void trackGoodsClick(String listNum, String productId) {
        HashMap<String, String> params = buildCommonParams();
        params.put("product_id", productId);
        params.put("list_num", listNum);
        StatHelper.trackDefaultWithParams("APP_NEARBY_GOODS", params);
    }

    public static void trackGoodsMore() {
        StatHelper.trackDefaultWithParams("APP_NEARBY_GOODS_MORE", buildCommonParams());
    }

    public static void trackPlazaTab() {
        StatHelper.trackDefaultWithParams("APP_NEARBY_PLAZA_TAB", buildCommonParams());
    }

    public static void trackPlazaAreaSwitch(String listNum) {
        HashMap<String, String> params = buildCommonParams();
        params.put("list_num", listNum);
        StatHelper.trackDefaultWithParams("APP_NEARBY_PLAZAAREA_SW", params);
    }

    public static void trackPlazaAreaClick(String listNum) {
        HashMap<String, String> params = buildCommonParams();
        params.put("list_num", listNum);
        StatHelper.trackDefaultWithParams("APP_NEARBY_PLAZAAREA", params);
    }

    /**
     * Sends the same event key as trackPlazaAreaClick, but carries item_id instead of list_num.
     */
    public static void trackItemClick(String itemId) {
        HashMap<String, String> params = buildCommonParams();
        params.put("item_id", itemId);
        StatHelper.trackDefaultWithParams("APP_NEARBY_PLAZAAREA", params);
    }

    public static void trackPlazaListMore() {
        StatHelper.trackDefaultWithParams("APP_NEARBY_PLAZALIST_MORE", buildCommonParams());
    }

    public static void trackBrandTab() {
        StatHelper.trackDefaultWithParams("APP_NEARBY_BRAND_TAB", buildCommonParams());
    }

    public static void trackBrandAreaClick(String listNum, String brandId) {
        HashMap<String, String> params = buildCommonParams();
        params.put("brand_id", brandId);
        params.put("list_num", listNum);
        StatHelper.trackDefaultWithParams("APP_NEARBY_BRANDAREA", params);
    }

    public static void trackBrandAreaGoodsClick(String listNum, String productId, String brandId) {
        HashMap<String, String> params = buildCommonParams();
        params.put("brand_id", brandId);
        params.put("list_num", listNum);
        params.put("product_id", productId);
        StatHelper.trackDefaultWithParams("APP_NEARBY_BRANDAREA_GOODS", params);
    }

    public static void trackBrandMore() {
        StatHelper.trackDefaultWithParams("APP_NEARBY_BRAND_MORE", buildCommonParams());
    }

    public static void trackBottomBannerSwitch(String resourceId, String lbcx, String aliasName, String frameIndex, String impressionId) {
        // All five arguments are stored under their own keys. trackBottomBannerSwitch and
        // trackBottomBannerClick differ only in event key.
        HashMap<String, String> params = buildCommonParams();
        params.put("resource_id", resourceId);
        params.put("lbcx", lbcx);
        params.put("aliasName", aliasName);
        params.put("frameIndex", frameIndex);
        params.put("impressionId", impressionId);
        StatHelper.trackDefaultWithParams("APP_NEARBY_BOTTOMBANNER_SW", params);
    }

    public static void trackBottomBannerClick(String resourceId, String lbcx, String aliasName, String frameIndex, String impressionId) {
        HashMap<String, String> params = buildCommonParams();
        params.put("resource_id", resourceId);
        params.put("lbcx", lbcx);
        params.put("aliasName", aliasName);
        params.put("frameIndex", frameIndex);
        params.put("impressionId", impressionId);
        StatHelper.trackDefaultWithParams("APP_NEARBY_BOTTOMBANNER", params);
    }

    public static void trackSignInSwitch() {
        StatHelper.trackDefaultWithParams("APP_NEARBY_SIGNIN_SW", buildCommonParams());
    }

    public static void trackSignIn() {
        StatHelper.trackDefaultWithParams("APP_NEARBY_SIGNIN", buildCommonParams());
    }
}
