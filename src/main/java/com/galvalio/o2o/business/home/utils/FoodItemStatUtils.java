/*
 * Sends analytics events for the food section of the home page. Every public method except the two
 * Xiaofan ones first refreshes the shared EventLogIds singleton through updateEventLogIds. It then
 * builds a fresh HashMap, adds the cached location city and the device id through addCommonParams,
 * and puts its own fields. Finally it hands an event key and the map to
 * StatHelper.trackDefaultWithParams. The article, store-article and topic-list methods take the
 * event key from the caller, and some methods also add the account phone under "mobile". No state
 * is kept between calls except what updateEventLogIds writes into EventLogIds.
 */
package com.galvalio.o2o.business.home.utils;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;

/**
 * Holds only static helpers; each call builds its own map, so calls from different screens do not
 * share parameter state.
 */
public class FoodItemStatUtils {

    /**
     * theme_id and theme_type are put even when null; HashMap accepts null values, so the event
     * then carries those keys with null.
     */
    public static void trackAlbumSwitch(String themeId, String themeType) {
        updateEventLogIds();
        HashMap<String, String> map = new HashMap<String, String>();
        addCommonParams(map);
        map.put("theme_id", themeId);
        map.put("theme_type", themeType);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_ALBUM_SW", map);
    }

    public static void trackAlbumListSwitch(String productId, String couponId, String couponType) {
        updateEventLogIds();
        HashMap<String, String> map = new HashMap<String, String>();
        addCommonParams(map);
        // Unlike trackAlbumListClick, null or empty ids are left out entirely, so a call with only
        // productId "p1" sends product_id plus location_city and device_id, and no coupon keys.
        if (!TextUtils.isEmpty(productId)) {
            map.put("product_id", productId);
        }
        if (!TextUtils.isEmpty(couponId)) {
            map.put("coupon_id", couponId);
        }
        if (!TextUtils.isEmpty(couponType)) {
            map.put("coupon_type", couponType);
        }
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_ALBUM_LIST_SW", map);
    }

    public static void trackAlbumListClick(String productId, String couponId, String couponType) {
        updateEventLogIds();
        HashMap<String, String> map = new HashMap<String, String>();
        addCommonParams(map);
        // All three ids are put as given, even when null or empty, so this click event always has
        // the same key set.
        map.put("product_id", productId);
        map.put("coupon_id", couponId);
        map.put("coupon_type", couponType);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_ALBUM_LIST_CLICK", map);
    }

    public static void trackAlbumListMore() {
        updateEventLogIds();
        HashMap<String, String> map = new HashMap<String, String>();
        addCommonParams(map);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_ALBUM_LIST_MORE", map);
    }

    public static void trackTopicSwitch() {
        updateEventLogIds();
        HashMap<String, String> map = new HashMap<String, String>();
        addCommonParams(map);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_TOPIC_SW", map);
    }

    public static void trackTopicClick(String themeId, String themeType) {
        updateEventLogIds();
        HashMap<String, String> map = new HashMap<String, String>();
        addCommonParams(map);
        map.put("theme_id", themeId);
        map.put("theme_type", themeType);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_TOPIC_CLICK", map);
    }

    public static void trackGourmetShopUgcSwitch() {
        updateEventLogIds();
        HashMap<String, String> map = new HashMap<String, String>();
        addCommonParams(map);
        StatHelper.trackDefaultWithParams("APP_CATE_GOURMETSHOPUGC_SW", map);
    }

    public static void trackGourmetShopMore() {
        updateEventLogIds();
        HashMap<String, String> map = new HashMap<String, String>();
        addCommonParams(map);
        StatHelper.trackDefaultWithParams("APP_CATE_GOURMETSHOP_MORE", map);
    }

    public static void trackCateTopicSwitch() {
        updateEventLogIds();
        HashMap<String, String> map = new HashMap<String, String>();
        // mobile is put before addCommonParams here, the reverse of trackGourmetShopListSwitch;
        // the keys differ, so the order does not change the resulting map.
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        addCommonParams(map);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_CATETOPIC_SW", map);
    }

    public static void trackCateTopicMore() {
        updateEventLogIds();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        addCommonParams(map);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_CATETOPIC_MORE", map);
    }

    public static void trackBrandStorySwitch() {
        updateEventLogIds();
        HashMap<String, String> map = new HashMap<String, String>();
        addCommonParams(map);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_BRANDSTORY_SW", map);
    }

    public static void trackShareSwitch() {
        updateEventLogIds();
        HashMap<String, String> map = new HashMap<String, String>();
        addCommonParams(map);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_SHARE_SW", map);
    }

    public static void trackShareListSwitch(String articleId, String articleType, String articleCategory) {
        updateEventLogIds();
        HashMap<String, String> map = new HashMap<String, String>();
        addCommonParams(map);
        map.put("arti_id", articleId);
        map.put("arti_type", articleType);
        map.put("arti_category", articleCategory);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_SHARELIST_SW", map);
    }

    public static void trackShareListClick(String articleId, String articleType, String articleCategory) {
        updateEventLogIds();
        HashMap<String, String> map = new HashMap<String, String>();
        addCommonParams(map);
        map.put("arti_id", articleId);
        map.put("arti_type", articleType);
        map.put("arti_category", articleCategory);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_SHARELIST_CLICK", map);
    }

    public static void trackXiaofanSwitch() {
        // Skips updateEventLogIds and addCommonParams and passes a null map, so this event has no
        // location_city or device_id, and EventLogIds keeps whatever the last other call wrote.
        StatHelper.trackDefaultWithParams("APP_CATE_XIAOFAN_SW", null);
    }

    public static void trackXiaofanSwitchRepeat() {
        // Sends the same key with the same null map as trackXiaofanSwitch, so the two calls cannot
        // be told apart in the event stream.
        StatHelper.trackDefaultWithParams("APP_CATE_XIAOFAN_SW", null);
    }

    /**
     * Called right after each map is created, so a later put with the same key would override
     * these; no method here reuses location_city or device_id. location_city is null when no
     * cached city is found.
     */
    private static void addCommonParams(HashMap<String, String> map) {
        map.put("location_city", getLocationCity());
        map.put("device_id", getDeviceId());
    }

    /**
     * Overwrites city, plaza and platform user ids on the EventLogIds singleton with the current
     * PlazaManager and account values each time an event is built.
     */
    private static void updateEventLogIds() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        // When logged out, setUser_id is not called, so any user id already held by EventLogIds is
        // left as it was.
        if (WandaAccountManager.getInstance().isLogin())
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        // The timestamp is taken at the moment of the call and formatted by
        // DateFormatUtils.formatTime, so each event gets the time of its own refresh.
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
    }

    private static String getDeviceId() {
        return DeviceInfoProvider.getDeviceId();
    }

    /**
     * Prefers the city on the cached location and falls back to the BDLocation city only when that
     * is null or empty. For example, a cached city of "" with a BDLocation city set returns the
     * BDLocation city. Without a cached location, or with neither city set, the result is null.
     */
    private static String getLocationCity() {
        GalvalioLocation readCachedLocation = LocationManager2.getInstance().readCachedLocation();
        if (readCachedLocation != null) {
            String city = readCachedLocation.getCity();
            if (!TextUtils.isEmpty(city)) {
                return city;
            } else {
                BDLocation bdLocation = readCachedLocation.getBdLocation();
                if (bdLocation != null) {
                    return bdLocation.getCity();
                }
            }
        }
        return null;
    }

    public static void trackGourmetShopListSwitch(String prePage) {
        updateEventLogIds();
        HashMap<String, String> map = new HashMap<String, String>();
        addCommonParams(map);
        // pre_page is stored as passed, including null; mobile is added after the common params.
        map.put("pre_page", prePage);
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        /* 小凡美食店小凡首页切换 */
        StatHelper.trackDefaultWithParams("APP_CATE_GOURMETSHOP_LIST_SW", map);
    }

    /**
     * 文章埋点
     */
    public static void trackArticleEvent(String eventId, String arti_id) {
        updateEventLogIds();
        HashMap<String, String> map = new HashMap<String, String>();
        addCommonParams(map);
        map.put("arti_id", arti_id);
        // The event key comes from the caller; trackArticleCardEvent builds an identical map, so
        // only the key a caller passes separates the two.
        StatHelper.trackDefaultWithParams(eventId, map);
    }

    /**
     * 文章卡片埋点
     */
    public static void trackArticleCardEvent(String eventId, String arti_id) {
        updateEventLogIds();
        HashMap<String, String> map = new HashMap<String, String>();
        addCommonParams(map);
        map.put("arti_id", arti_id);
        StatHelper.trackDefaultWithParams(eventId, map);
    }

    /**
     * 店铺文章埋点
     */
    public static void trackStoreArticleEvent(String eventId, String store_id, String arti_id) {
        updateEventLogIds();
        HashMap<String, String> map = new HashMap<String, String>();
        addCommonParams(map);
        map.put("arti_id", arti_id);
        // store_id sits next to arti_id; both are put unchecked, so null ids still appear as keys.
        map.put("store_id", store_id);
        StatHelper.trackDefaultWithParams(eventId, map);
    }

    /**
     * 小凡美食店列表POST埋点
     */
    public static void trackGourmetShopListPost() {
        updateEventLogIds();
        HashMap<String, String> map = new HashMap<String, String>();
        addCommonParams(map);
        // Fixed key with only the common params; no item fields.
        StatHelper.trackDefaultWithParams("APP_CATE_GOURMETSHOP_LIST_POST", map);
    }

    /**
     * 小凡订阅首页切换埋点
     */
    public static void trackCateTopicListSwitch() {
        updateEventLogIds();
        HashMap<String, String> map = new HashMap<String, String>();
        addCommonParams(map);
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        // mobile comes from the account manager on every call, so it follows whichever account is
        // current at send time.
        StatHelper.trackDefaultWithParams("APP_PUB_CATETOPIC_LIST_SW", map);
    }

    /**
     * 订阅列表事件统计
     */
    public static void trackTopicListEvent(String eventId, String topic_id, int list_num) {
        updateEventLogIds();
        HashMap<String, String> map = new HashMap<String, String>();
        addCommonParams(map);
        map.put("topic_id", topic_id);
        // The int position is converted with String.valueOf, so 3 is sent as "3"; the other
        // list_num senders in these files receive the value as a string already.
        map.put("list_num", String.valueOf(list_num));
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams(eventId, map);
    }

    /**
     * 订阅关注统计
     */
    public static void trackTopicAttention(String topic_id) {
        updateEventLogIds();
        HashMap<String, String> map = new HashMap<String, String>();
        addCommonParams(map);
        map.put("topic_id", topic_id);
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_PUB_CATETOPIC_LIST_TOPICATTENTION", map);
    }
}
