/*
 * Reports click and exposure events from the appliance page through
 * StatHelper.trackDefaultWithParams, with one public method per event key. Every method except
 * trackPlazaBanner first calls buildCommonParams. That method returns a fresh map holding
 * location_city and mobile, and as a side effect writes the current city id, plaza id, user id and
 * formatted time into the EventLogIds singleton. trackPlazaBanner gets the same singleton update
 * from setEventLogIds and builds its own map. Either way the ids are refreshed before StatHelper
 * runs. The city comes only from the cached location, read by getLocationCity.
 */
package com.galvalio.o2o.business.appliance.helper;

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

/**
 *  finds -> mall -> appliance page event count
 *
 */
public class ApplianceStats {



    /**
     * pre_page is added on top of the common map; a null value is stored as it is, because HashMap
     * accepts nulls.
     */
    public static void trackSwitch(String pre_page) {
        // The raw Map type lets the HashMap returned by buildCommonParams take the extra String
        // puts without casts.
        Map paramsMap = buildCommonParams();
        paramsMap.put("pre_page", pre_page);
        StatHelper.trackDefaultWithParams("APPLIANCE_APPLIANCEDETAIL_SW", paramsMap);
    }

    /**
     * Each of the no-argument trackers sends only the common parameters; the event key string is
     * the only difference between them.
     */
    public static void trackNewUser() {
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_APPLIANCEDETAIL_NEWUSER", paramsMap);
    }

    public static void trackNewUserMore() {
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_APPLIANCEDETAIL_NEWUSERMORE", paramsMap);
    }

    public static void trackPromoAreaMore() {
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_APPLIANCEDETAIL_PROMOAREAMORE", paramsMap);
    }

    public static void trackPromoArea() {
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_APPLIANCEDETAIL_PROMOAREA", paramsMap);
    }

    public static void trackSearch() {
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_APPLIANCEDETAIL_SEARCH", paramsMap);
    }



    public static void trackIndoorMap(){
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_APPLIANCEDETAIL_INDOORMAP",paramsMap);
    }

    public static void trackAr(){
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_APPLIANCEDETAIL_AR",paramsMap);
    }

    public static void trackGoodsArea(){
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_APPLIANCEDETAIL_GOODSAREA",paramsMap);
    }

    public static void trackGoodsAreaMore(){
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_APPLIANCEDETAIL_GOODSAREAMORE",paramsMap);
    }

    public static void trackActivityMore(){
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_APPLIANCEDETAIL_ACTIVITYMORE",paramsMap);
    }

    public static void trackCouponArea(){
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_APPLIANCEDETAIL_COUPONAREA",paramsMap);
    }

    public static void trackGenCouponArea(){
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_APPLIANCEDETAIL_GENCOUPONAREA",paramsMap);
    }

    public static void trackCouponAreaMore(){
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_APPLIANCEDETAIL_COUPONAREAMORE",paramsMap);
    }


    /**
     * 上传公共参数
     */
    private static HashMap buildCommonParams() {

        // A new map is built on every call, so callers can add keys without affecting any other
        // event.
        Map<String, String> params = new HashMap<>();
        // location_city is null when no cached location has a city; the entry is still put with
        // that null value.
        params.put("location_city",getLocationCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        // These singleton writes are side effects: city, plaza and user ids travel through
        // EventLogIds, not through the returned map.
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        // The time is taken while the map is built, just before the track call, so it marks the
        // moment of the event.
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatDateTime(System.currentTimeMillis()));
        // The cast cannot fail because params was created as a HashMap above.
        return (HashMap) params;
    }


    //finds -> mall -> 电器 Mall
    public static void trackPlazaBanner(String resource_id, String lbcx) {
        // Fills EventLogIds through setEventLogIds, then builds its own map with puid, lbcx and
        // resource_id alongside location_city and mobile.
        setEventLogIds();
        Map<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        params.put("lbcx", lbcx);
        params.put("resource_id", resource_id);
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APPLIANCE_PLAZA_DETAIL_BANNER", params);
    }

    public static void trackPlazaBrand() {
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_PLAZA_DETAIL_BRAND", paramsMap);
    }

    public static void trackPlazaCoupon() {
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_PLAZA_DETAIL_COUPON", paramsMap);
    }

    public static void trackPlazaActivity() {
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_PLAZA_DETAIL_ACTIVITY", paramsMap);
    }

    public static void trackPlazaGoods() {
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_PLAZA_DETAIL_GOODS", paramsMap);
    }

    public static void trackPlazaPay() {
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_PLAZA_DETAIL_PAY", paramsMap);
    }


    public static void trackPlazaWifi() {
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_PLAZA_DETAIL_WIFI", paramsMap);
    }

    public static void trackPlazaMember() {
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_PLAZA_DETAIL_MEMBER", paramsMap);
    }

    public static void trackPlazaSign() {
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_PLAZA_DETAIL_SIGN", paramsMap);
    }

    public static void trackPlazaShake() {
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_PLAZA_DETAIL_SHAKE", paramsMap);
    }

    public static void trackPlazaPark() {
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_PLAZA_DETAIL_PARK", paramsMap);
    }

    public static void trackApplianceActivity() {
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_APPLIANCEDETAIL_ACTIVITY", paramsMap);
    }

    public static void trackPlazaCouponArea() {
        Map paramsMap = buildCommonParams();
        StatHelper.trackDefaultWithParams("APPLIANCE_PLAZA_DETAIL_COUPONAREA", paramsMap);
    }



    /**
     * Btn 新用户专享点击上报
     */
    public static void trackNewUserArea(String product_id, String list_num) {
        // Besides product_id and list_num, this event sends city_id and plaza_id as parameters
        // too, in addition to the copies written into EventLogIds.
        Map paramsMap = buildCommonParams();
        paramsMap.put("product_id", product_id);
        paramsMap.put("list_num", list_num);
        paramsMap.put("location_city",getLocationCity());
        paramsMap.put("city_id",PlazaManager.getInstance().getCurrentCityId());
        paramsMap.put("plaza_id",PlazaManager.getInstance().getCurrentPlazaId());
        paramsMap.put("mobile",WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_NEW_USER_AREA", paramsMap);
    }

    /**
     * Exposure counterpart of trackNewUserArea: it sends the same parameters under a different
     * event key.
     */
    public static void trackNewUserAreaSw(String product_id, String list_num){
        Map paramsMap = buildCommonParams();
        paramsMap.put("product_id",product_id);
        paramsMap.put("list_num",list_num);
        paramsMap.put("location_city",getLocationCity());
        paramsMap.put("city_id",PlazaManager.getInstance().getCurrentCityId());
        paramsMap.put("plaza_id",PlazaManager.getInstance().getCurrentPlazaId());
        paramsMap.put("mobile",WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_NEWUSERAREA_SW",paramsMap);
    }

    /**
     * Makes the same EventLogIds updates as buildCommonParams without building a map; only
     * trackPlazaBanner calls it.
     */
    private static void setEventLogIds() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatDateTime(System.currentTimeMillis()));
    }

    /**
     * Reads only the cached location and never requests a new one. It returns the cached
     * GalvalioLocation city if that is non-empty, otherwise the city from its Baidu location,
     * otherwise null.
     */
    private static String getLocationCity() {

        String city = null;

        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            city = location.getCity();
            if (!TextUtils.isEmpty(city)) {
                return city;
            } else {
                BDLocation bdLocation = location.getBdLocation();
                if (null != bdLocation) {
                    // This value is returned even when it is null or empty. For example, a cached
                    // city of "" and a BDLocation city of "" give "", so callers may get an empty
                    // string as well as null.
                    city = bdLocation.getCity();
                    return city;
                }
            }
        }
        return null;
    }
}
