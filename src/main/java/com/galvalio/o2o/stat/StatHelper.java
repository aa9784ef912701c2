/*
 * Static facade for custom analytics events. Nearly every entry point ends in sendEvent, which
 * builds a StatEvent, fills the common fields from the shared EventLogIds, the cached location and
 * the account state, then adds the caller's params and passes the result to StatManager.sendEvent2
 * with a report type: TYPE_10 by default, TYPE_2 for trackImmediately. The trackEvent variants
 * first call buildCommonParams, which adds location_city and mobile params and refreshes plaza,
 * user, puid and time in EventLogIds. The onEvent and trackDefault paths skip that step.
 */
package com.galvalio.o2o.stat;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.galvalio.location.city.model.CityItemModel;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.log.StatEvent;
import com.galvalio.o2o.stat.strategy.ReportTypes;
import com.galvalio.o2ocommon.R;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class StatHelper {

    public static final int tagKey = R.id.tag;

    /**
     * Passes every event and its type unchanged to SensorsTracker.report.
     */
    public static StatListener listener = new StatListener() {

        @Override
        public void onEvent(StatEvent event, String type) {
            SensorsTracker.report(event, type);
        }
    };


    // 记录一个自定义事件
    public static void trackEvent(String eventId) {
        // Common params are built first so the plaza id they store in EventLogIds is already
        // present when fillCommonParams reads it back.
        HashMap<String, String> commonParams = buildCommonParams();
        trackDefaultWithParams(eventId, commonParams);
    }

    // 记录带属性的自定义事件
    public static void trackEventWithParams(String eventId, Map<String, String> params) {
        HashMap<String, String> commonParams = buildCommonParams();
        // Caller params are merged over the common ones, so a caller key such as location_city
        // replaces the built value; a null map sends only the common params.
        if (params != null) {
            if (commonParams != null)
                commonParams.putAll(params);
        }
        trackDefaultWithParams(eventId, commonParams);
    }

    // Same as trackEventWithParams.
    public static void trackEvent(String eventId, Map<String, String> params) {
        trackEventWithParams(eventId, params);
    }

    // Same as EventStat.onEventWithParams, for callers that reach it through StatHelper.
    public static void onEventWithParams(String eventId, Map<String, String> params) {
        trackEventWithParams(eventId, params);
    }

    // Same as EventStat.onEvent, for callers that reach it through StatHelper.
    public static void onEvent(Context context, String eventId) {
        // The context is ignored; because this path goes through trackDefault, it adds no
        // location_city or mobile params and does not refresh EventLogIds.
        trackDefault(eventId);
    }

    public static void onEvent(String eventId) {
        trackDefault(eventId);
    }

    public static void onEvent(String eventId, Map<String, String> params) {
        trackEventWithParams(eventId, params);
    }

    public static String getLocationCity() {
        return getCurrentCity();
    }

    public static void trackDefault(String eventId) {
        trackDefaultWithParams(eventId, null);
    }

    public static void trackDefaultWithParams(String eventId, Map<String, String> params) {
        sendEvent(eventId, params, ReportTypes.TYPE_10);
    }

    /**
     * TYPE_2 makes SensorsTracker flush right after tracking; like trackDefault, this path skips
     * buildCommonParams.
     */
    public static void trackImmediately(String eventId, Map<String, String> params) {
        sendEvent(eventId, params, ReportTypes.TYPE_2);
    }

    private static void sendEvent(String eventId, Map<String, String> params, String type) {
        StatEvent event = new StatEvent(eventId);
        EventLogIds eventLogIds = EventLogIds.getInstance();
        // Common fields are filled first and the caller's entries are added after them through
        // putIfNotEmpty.
        fillCommonParams(event, eventLogIds);
        if (params != null) {
            Set<Map.Entry<String, String>> entrys = params.entrySet();
            for (Map.Entry<String, String> entry : entrys) {
                event.putIfNotEmpty(entry.getKey(), entry.getValue());
            }
        }

        StatManager.sendEvent2(event, type);
    }


    /**
     * Fills the event's common fields and also writes location name, location id and geo position
     * back into the shared EventLogIds, which SensorsTracker later reads. gps_city_id is always
     * present and becomes an empty string when no GPS city is known.
     */
    public static void fillCommonParams(StatEvent event, EventLogIds eventLogIds) {
        String gpsCityId = PlazaManager.getInstance().getGPSLocationCityId();
        if (TextUtils.isEmpty(gpsCityId))
            gpsCityId = "";
        String currentCity = getCurrentCity();
        CityItemModel item = PlazaManager.getInstance().getCityByName(currentCity);
        eventLogIds.setLocationName(currentCity);
        // The id changes only when the current city name matches a known city; otherwise the
        // earlier id stays in EventLogIds.
        if (item != null)
            eventLogIds.setLocationId(item.getCityId());
        GalvalioLocation galvalioLocation = LocationManager2.getInstance().readCachedLocation();
        if (galvalioLocation != null) {
            // A location whose latitude equals its longitude, for example both 0.0, is not
            // written, so the earlier geo position stays.
            if (galvalioLocation.getLatitude() != galvalioLocation.getLongitude())
                eventLogIds.setGeoPosition(galvalioLocation.getLatitude() + ","
                        + galvalioLocation.getLongitude());
        }
        event.put("gps_city_id", gpsCityId);
        event.putIfNotEmpty("puid", WandaAccountManager.getInstance().getPlatformUserId());
        event.putIfNotEmpty("city_id", eventLogIds.getCity_id());
        event.putIfNotEmpty("plaza_id", eventLogIds.getPlaza_id());
        event.putIfNotEmpty("merchant_id", eventLogIds.getMerchant_id());
        event.putIfNotEmpty("product_id", eventLogIds.getProduct_id());
        event.putIfNotEmpty("brand_id", eventLogIds.getBrandId());
        // story_id and store_id both take the store id.
        event.putIfNotEmpty("story_id", eventLogIds.getStoreId());
        event.putIfNotEmpty("categoryid", eventLogIds.getCategoryId());
        event.putIfNotEmpty("categoryName", eventLogIds.getCategoryName());
        event.putIfNotEmpty("film_id", eventLogIds.getFilm_id());
        event.putIfNotEmpty("round_id", eventLogIds.getRound_id());
        event.putIfNotEmpty("cinema_id", eventLogIds.getCinema_id());
        event.putIfNotEmpty("aliasName", eventLogIds.getAliasName());
        event.putIfNotEmpty("orderby_id", eventLogIds.getOrderby_id());
        event.putIfNotEmpty("sid", eventLogIds.getSid());
        event.putIfNotEmpty("store_id", eventLogIds.getStoreId());
        event.putIfNotEmpty("source_type", eventLogIds.getSourceType());
        event.putIfNotEmpty("keyword_hot", eventLogIds.getKeywordHot());
        event.putIfNotEmpty("suggest_type", eventLogIds.getSuggestType());
        event.putIfNotEmpty("business_id", eventLogIds.getBusinessId());
        event.putIfNotEmpty("suggest_title", eventLogIds.getSuggestTitle());
        event.putIfNotEmpty("keyword", eventLogIds.getKeyword());
        event.putIfNotEmpty("result_type", eventLogIds.getResultType());
        event.putIfNotEmpty("result_title", eventLogIds.getResultTitle());
        event.putIfNotEmpty("floor_name", eventLogIds.getFloorName());
        event.putIfNotEmpty("classify_name", eventLogIds.getClassifyName());
        event.putIfNotEmpty("orderby_name", eventLogIds.getOrderbyName());
        event.putIfNotEmpty("coupon_id", eventLogIds.getCouponId());
        // themeId and themeName reuse the category id and name sent above as categoryid and
        // categoryName.
        event.putIfNotEmpty("themeId", eventLogIds.getCategoryId());
        event.putIfNotEmpty("themeName", eventLogIds.getCategoryName());
        event.putIfNotEmpty("category_id", eventLogIds.getShoppingCategoryId());
        event.putIfNotEmpty("category_level", eventLogIds.getShoppingCategoryLevel());
        event.putIfNotEmpty("category_name", eventLogIds.getShoppingCategoryName());
        event.putIfNotEmpty("article_id", eventLogIds.getArticleId());
        event.putIfNotEmpty("event_time", DeviceIdProvider.getCurrentTime());
        event.putIfNotEmpty("message_id", eventLogIds.getExtcode());
        if (WandaAccountManager.getInstance().isLogin()) { // 当用户登陆的时候，记录用户的ID
            event.putIfNotEmpty("user_id", WandaAccountManager.getInstance().getUserId());
        }
    }

    /**
     * The context is ignored; the event goes out the same way as trackDefault.
     */
    @Deprecated()
    public static void trackLegacy(Context context, String eventId) {
        trackQuick(eventId);
    }

    private static void trackQuick(String eventId) {
        trackDefaultWithParams(eventId, null);
    }

    /**
     * Returns the cached location's city when it is non-empty, otherwise the city of the attached
     * Baidu location, which may itself be empty. Returns null when nothing is cached, and that
     * null then reaches location_city and setLocationName.
     */
    public static String getCurrentCity() {
        GalvalioLocation galvalioLocation = LocationManager2.getInstance().readCachedLocation();
        if (galvalioLocation != null) {
            String city = galvalioLocation.getCity();
            if (!TextUtils.isEmpty(city)) {
                return city;
            } else {
                BDLocation bdLocation = galvalioLocation.getBdLocation();
                if (bdLocation != null) {
                    return bdLocation.getCity();
                }
            }
        }
        return null;
    }

    /**
     * Returns a new map holding location_city, which may be null, and mobile. As a side effect it
     * updates the shared EventLogIds with plaza id, puid and a formatted event time, plus the user
     * id when logged in. That event time is separate from the event_time field that
     * fillCommonParams takes from DeviceIdProvider.
     */
    private static HashMap<String, String> buildCommonParams() {
        HashMap<String, String> fixedParam = new HashMap<>();
        fixedParam.put("location_city", getCurrentCity());
        fixedParam.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        if (WandaAccountManager.getInstance().isLogin()) { // 当用户登陆的时候，记录用户的ID
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
        return fixedParam;
    }
}
