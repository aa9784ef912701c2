/*
 * Static helpers that report screen events to analytics through StatHelper. Each helper builds a
 * map of string parameters and sends it under a fixed event name, or under one the caller passes.
 * Most helpers first call recordCommonEventIds, which writes city, plaza, user ids and a formatted
 * time into the shared EventLogIds singleton, so those fields are current when the send call
 * follows. Many maps also get location_city from currentCityName, which reads the cached location,
 * and some get the account phone as mobile. trackEvent and buildBaseParams add those two keys for
 * their callers. trackRecommendItemClick picks a dislike helper from a recommend item's view type.
 */
package com.galvalio.o2o.business.home.utils;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.business.home.model.recommend.RecommendActivityModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendAdsModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendCouponListModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendCouponModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendItemModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendLiveItemModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendMovieModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendMultigraphAdsModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendMultigraphNewsModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendNewsModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendResponseModel;
import com.galvalio.o2o.business.home.model.recommend.RecommendStoreModel;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.udid.UDIDUtil;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields and no instance methods. The state these helpers touch lives in singletons:
 * EventLogIds for the common ids, PlazaManager for city and plaza, the account manager for user
 * ids and phone, and LocationManager2 for the cached and current location.
 */
public class HomeTrackUtils {
    /**
     * Refreshes the shared ids, then sends the moment tab click with one key, tab_id. No
     * location_city key is added, so the only city value set is the city id that
     * recordCommonEventIds writes into EventLogIds.
     */
    public static void trackMomentTabClick(String tabId) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("tab_id", tabId);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_MOMENT_TAB_CLICK", params);
    }

    /**
     * Sends the STORE_SW event with store_id. trackFindFoodStoreExposure forwards here, so a
     * find-food store exposure is reported under this name. It is not reported under the
     * APP_PUB_HOMEPAGE_CATE_MOMENT_SW event that trackMomentStoreExposure uses.
     */
    public static void trackMomentStoreSwitch(String storeId) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("store_id", storeId);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_MOMENT_STORE_SW", params);
    }

    /**
     * Click counterpart of the store switch event. It takes the same single store_id key, and
     * trackFindFoodStoreClick reaches it with its argument unchanged.
     */
    public static void trackMomentStoreClick(String storeId) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("store_id", storeId);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_MOMENT_STORE_CLICK", params);
    }

    /**
     * The article id goes under the key arti_id. The event name uses INFORMATION, so this exposure
     * and the click below share that stem and differ only by the _SW and _CLICK suffixes.
     */
    public static void trackMomentArticleExposure(String articId) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("arti_id", articId);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_MOMENT_INFORMATION_SW", params);
    }

    /**
     * Same one-key map as the article exposure above; only the event suffix changes. Keep the key
     * names of the two in step if either is edited.
     */
    public static void trackMomentArticleClick(String articId) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("arti_id", articId);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_MOMENT_INFORMATION_CLICK", params);
    }

    /** A store card of the find-food (moment) list shown. */
    public static void trackFindFoodStoreExposure(String storeId) {
        // Forwards storeId unchanged. recordCommonEventIds runs inside trackMomentStoreSwitch, so
        // this wrapper has no call of its own to make.
        trackMomentStoreSwitch(storeId);
    }

    public static void trackFindFoodStoreClick(String storeId) {
        // A plain alias. A find-food store click and a moment store click produce the same event
        // name and the same one-key map.
        trackMomentStoreClick(storeId);
    }

    /** The collect button tapped to collect the store. */
    public static void trackFindFoodCollect(String storeId) {
        // trackFindFoodUncollect passes the same argument to the same method. A collect and an
        // uncollect of one store therefore send identical maps, with store_id as their one key.
        trackMomentCollectClick(storeId);
    }

    /** The collect button tapped to uncollect the store; the same button click event. */
    public static void trackFindFoodUncollect(String storeId) {
        trackMomentCollectClick(storeId);
    }

    /**
     * Target of both find-food collect wrappers. It refreshes the shared ids and sends store_id
     * under the COLLECT_CLICK event.
     */
    public static void trackMomentCollectClick(String storeId) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("store_id", storeId);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_MOMENT_COLLECT_CLICK", params);
    }

    /**
     * Sends APP_PUB_HOMEPAGE_CATE_MOMENT_SW with store_id. trackMomentTabExposure sends the same
     * event name with a null map, so the presence of store_id is what separates a store exposure
     * from a tab exposure.
     */
    public static void trackMomentStoreExposure(String storeId) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("store_id", storeId);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_MOMENT_SW", params);
    }

    /**
     * Passes null instead of a map, as do the collect-list entry and collect-list store exposure
     * helpers below. These events carry no keys of their own, only what recordCommonEventIds
     * stored.
     */
    public static void trackMomentMapClick() {
        recordCommonEventIds();
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_MOMENT_MAP_CLICK", null);
    }

    public static void trackMomentCollectListClick() {
        recordCommonEventIds();
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_MOMENT_COLLECTLIST_CLICK", null);
    }

    /**
     * The collect-list store exposure takes no store id, while the collect-list store click that
     * follows sends store_id. The exposure event does not say which store was shown.
     */
    public static void trackMomentCollectListStoreSwitch() {
        recordCommonEventIds();
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_MOMENT_COLLECTLIST_STORE_SW", null);
    }

    public static void trackMomentCollectListStoreClick(String storeId) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("store_id", storeId);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_MOMENT_COLLECTLIST_STORE_CLICK", params);
    }

    public static void trackMomentTabExposure() {
        recordCommonEventIds();
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_CATE_MOMENT_SW", null);
    }

    /**
     * Writes the common ids into the EventLogIds singleton: city id and plaza id from
     * PlazaManager, the platform user id, the user id when logged in, and the current time. It is
     * public so code outside this class can refresh the ids before its own sends. Calling it
     * twice, as the helpers that go through trackEvent do, rewrites the same fields, and the later
     * time is the one kept.
     */
    public static void recordCommonEventIds() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        // The login check guards the user id alone. Because nothing is written in the logged-out
        // case, a call made while logged out leaves whatever user id the singleton already held.
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        // The time is read from System.currentTimeMillis at this call and formatted by
        // DateFormatUtils. It therefore stamps the moment the helper ran, just before its send
        // call.
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatDateTime(System.currentTimeMillis()));
    }

    /**
     * list_num is passed through as the caller's string, and nothing here parses or range-checks
     * it. The event name spells DISCOVERMMOVIE with two Ms. trackDiscoverMovieTabExposure sends
     * that same name, while trackDiscoverMovieExposure sends PUB_HOMEPAGE_DISCOVERMOVIE_SW.
     */
    public static void trackDiscoverMovieListExposure(String listNum) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("list_num", listNum);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERMMOVIE_SW", params);
    }

    /**
     * Sends the two-M PUB_HOMEPAGE_DISCOVERMMOVIE with list_num only. trackDiscoverMovieClick
     * sends the one-M PUB_HOMEPAGE_DISCOVERMOVIE with film_id and location_city, so the two clicks
     * land under different names.
     */
    public static void trackDiscoverMovieListClick(String listNum) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("list_num", listNum);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERMMOVIE", params);
    }

    /**
     * The activeId argument is stored under the key mcoupon_type, not under an id key. Callers
     * must pass the value they want reported as that type.
     */
    public static void trackDiscoverCouponExposure(String listNum, String activeId) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("list_num", listNum);
        params.put("mcoupon_type", activeId);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERMCOUPON_SW", params);
    }

    /**
     * Click counterpart of the coupon exposure above. It is sent as PUB_HOMEPAGE_DISCOVERMCOUPON
     * with the same two keys, list_num and mcoupon_type.
     */
    public static void trackDiscoverCouponClick(String listNum, String activeId) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("list_num", listNum);
        params.put("mcoupon_type", activeId);
        params.put("mcoupon_type", activeId);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERMCOUPON", params);
    }

    /**
     * Sends couponId as mcoupon_id under PUB_HOMEPAGE_DISCOVERMCOUPONDISLIKE.
     * trackRecommendItemClick uses it for view type 12. trackDiscoverCouponDislikeByIndex is a
     * separate event, PUB_HOMEPAGE_DISCOVERCOUPONDISLIKE, and it uses the key coupon_id plus
     * location_city.
     */
    public static void trackDiscoverCouponDislike(String listNum, String couponId) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("list_num", listNum);
        params.put("mcoupon_id", couponId);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERMCOUPONDISLIKE", params);
    }

    /**
     * topic_id and list_num come straight from the caller. The TV subject click below uses the
     * same two keys under the name without the _SW suffix.
     */
    public static void trackDiscoverTvSubjectExposure(String listNum, String topicId) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("list_num", listNum);
        params.put("topic_id", topicId);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERTVSUBJECT_SW", params);
    }

    public static void trackDiscoverTvSubjectClick(String listNum, String topicId) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("list_num", listNum);
        params.put("topic_id", topicId);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERTVSUBJECT", params);
    }

    /**
     * The impression id is stored under impressionId in camel case. trackTopAdExposure and
     * trackTopAdClick use lower-case impressionid, so the key differs between the feed ad path and
     * the top ad path.
     */
    public static void trackDiscoverAdClick(String listNum, String ImpressionId) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("list_num", listNum);
        params.put("impressionId", ImpressionId);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERAD", params);
    }

    /**
     * trackRecommendItemClick uses this for view types 13 and 14, the single and multigraph ad
     * models. Both dislike kinds share one event and differ only by the impression id they carry.
     */
    public static void trackDiscoverAdDislike(String listNum, String ImpressionId) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("list_num", listNum);
        params.put("impressionId", ImpressionId);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERADDISLIKE", params);
    }

    /**
     * The "more" entry of the discover promo block is reported with list_num alone. The click
     * below has the same key under the name without _SW.
     */
    public static void trackDiscoverPromoMoreExposure(String listNum) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("list_num", listNum);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERPROMO_MORE_SW", params);
    }

    public static void trackDiscoverPromoMoreClick(String listNum) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("list_num", listNum);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERPROMO_MORE", params);
    }

    /**
     * The shake entry exposure and click each carry only list_num. They have no location_city,
     * unlike the suggest helpers that follow.
     */
    public static void trackDiscoverShakeExposure(String listNum) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("list_num", listNum);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERSHAKE_SW", params);
    }

    public static void trackDiscoverShakeClick(String listNum) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("list_num", listNum);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERSHAKE", params);
    }

    /**
     * Builds the five-key map shared by the product, promo and shop suggest helpers: location_city
     * plus the four caller strings. Arguments arrive as coupon, activity, tab_me, list_num. All
     * four are Strings, so a swapped call still compiles and silently reports the wrong values.
     */
    public static void trackProductSuggestClick(String coupon_id, String activity_id, String tab_me, String list_num) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        // currentCityName returns null when no location is cached. HashMap accepts a null value,
        // so the location_city key is still present, holding null.
        params.put("location_city", currentCityName());
        params.put("list_num", list_num);
        params.put("coupon_id", coupon_id);
        params.put("activity_id", activity_id);
        params.put("tab_me", tab_me);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_PRODUCTSUGGEST", params);
    }

    /**
     * Promo variant of the suggest click. Only the event name differs from the product suggest
     * click, so a new key must be added to all six suggest helpers to keep them alike.
     */
    public static void trackPromoSuggestClick(String coupon_id, String activity_id, String tab_me, String list_num) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", currentCityName());
        params.put("list_num", list_num);
        params.put("coupon_id", coupon_id);
        params.put("activity_id", activity_id);
        params.put("tab_me", tab_me);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_PROMOSUGGEST", params);
    }

    /**
     * Shop variant of the suggest click. Its exposure twin, trackShopSuggestExposure, sits further
     * down, after the cooking-style helpers, and takes the same parameter order.
     */
    public static void trackShopSuggestClick(String coupon_id, String activity_id, String tab_me, String list_num) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", currentCityName());
        params.put("list_num", list_num);
        params.put("coupon_id", coupon_id);
        params.put("activity_id", activity_id);
        params.put("tab_me", tab_me);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_SHOPSUGGEST", params);
    }

    /**
     * Same map as the product suggest click, with the event suffixed _SW. The exposure and click
     * of one item send identical keys, so they can be matched on coupon_id and activity_id.
     */
    public static void trackProductSuggestExposure(String coupon_id, String activity_id, String tab_me,
            String list_num) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", currentCityName());
        params.put("list_num", list_num);
        params.put("coupon_id", coupon_id);
        params.put("activity_id", activity_id);
        params.put("tab_me", tab_me);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_PRODUCTSUGGEST_SW", params);
    }

    /**
     * Promo suggest exposure. It keeps the coupon, activity, tab_me, list_num order of the other
     * suggest helpers.
     */
    public static void trackPromoSuggestExposure(String coupon_id, String activity_id, String tab_me, String list_num) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", currentCityName());
        params.put("list_num", list_num);
        params.put("coupon_id", coupon_id);
        params.put("activity_id", activity_id);
        params.put("tab_me", tab_me);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_PROMOSUGGEST_SW", params);
    }

    /**
     * Passes an empty map rather than null, unlike the moment map and collect-list helpers. The
     * event carries no keys of its own either way.
     */
    public static void trackRecommendExposure() {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        StatHelper.trackDefaultWithParams("APP_CATE_DISCOVERY_RECOMMEND_SW", params);
    }

    public static void trackRecommendClick() {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        StatHelper.trackDefaultWithParams("APP_CATE_DISCOVERY_RECOMMEND", params);
    }

    /**
     * Four caller strings and no location_city. The list click below sends the same four keys, so
     * the exposure and click of one row can be paired on product_id or coupon_id.
     */
    public static void trackRecommendListExposure(String product_id, String coupon_id, String coupon_type,
            String tryproduct_id) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("product_id", product_id);
        params.put("coupon_id", coupon_id);
        params.put("coupon_type", coupon_type);
        params.put("tryproduct_id", tryproduct_id);
        StatHelper.trackDefaultWithParams("APP_CATE_DISCOVERY_RECOMMEND_LIST_SW", params);
    }

    public static void trackRecommendListClick(String product_id, String coupon_id, String coupon_type,
            String tryproduct_id) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("product_id", product_id);
        params.put("coupon_id", coupon_id);
        params.put("coupon_type", coupon_type);
        params.put("tryproduct_id", tryproduct_id);
        StatHelper.trackDefaultWithParams("APP_CATE_DISCOVERY_RECOMMEND_LIST", params);
    }

    /**
     * Like trackRecommendExposure, the dishes exposure and click send empty maps. They are told
     * apart by event name alone.
     */
    public static void trackDishesExposure() {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        StatHelper.trackDefaultWithParams("APP_CATE_DISCOVERY_DISHES_SW", params);
    }

    public static void trackDishesClick() {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        StatHelper.trackDefaultWithParams("APP_CATE_DISCOVERY_DISHES", params);
    }

    /**
     * cookstyle_id is the single key. The click below sends it under the name without _SW.
     */
    public static void trackCookstyleExposure(String cookstyle_id) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("cookstyle_id", cookstyle_id);
        StatHelper.trackDefaultWithParams("APP_CATE_DISCOVERY_COOKSTYLE_SW", params);
    }

    public static void trackCookstyleClick(String cookstyle_id) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("cookstyle_id", cookstyle_id);
        StatHelper.trackDefaultWithParams("APP_CATE_DISCOVERY_COOKSTYLE", params);
    }

    /**
     * The cooking-style list rows are keyed by dishes_id, not cookstyle_id. The list click that
     * follows uses the same key.
     */
    public static void trackCookstyleListExposure(String dishes_id) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("dishes_id", dishes_id);
        StatHelper.trackDefaultWithParams("APP_CATE_DISCOVERY_COOKSTYLE_LIST_SW", params);
    }

    public static void trackCookstyleListClick(String dishes_id) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("dishes_id", dishes_id);
        StatHelper.trackDefaultWithParams("APP_CATE_DISCOVERY_COOKSTYLE_LIST", params);
    }

    /**
     * Exposure twin of trackShopSuggestClick, sent as PUB_HOMEPAGE_SHOPSUGGEST_SW with the same
     * five keys.
     */
    public static void trackShopSuggestExposure(String coupon_id, String activity_id, String tab_me, String list_num) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", currentCityName());
        params.put("list_num", list_num);
        params.put("coupon_id", coupon_id);
        params.put("activity_id", activity_id);
        params.put("tab_me", tab_me);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_SHOPSUGGEST_SW", params);
    }

    /**
     * Takes activity_id before list_num, the reverse of trackDiscoverAdExposure below. Both are
     * Strings, so a swapped call compiles and reports the values under the wrong keys.
     */
    public static void trackDiscoverShareTitleClick(String activity_id, String list_num) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", currentCityName());
        params.put("list_num", list_num);
        params.put("activity_id", activity_id);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERSHARETITLE", params);
    }

    /**
     * list_num comes first, then the id is stored as impressionId. This matches the key casing of
     * trackDiscoverAdClick and trackDiscoverAdDislike.
     */
    public static void trackDiscoverAdExposure(String list_num, String id) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("list_num", list_num);
        params.put("impressionId", id);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERAD_SW", params);
    }

    /**
     * The coupon_id argument is reported under promotion_id. trackDiscoverPromoClick takes
     * promotion_id first and product_id second, the reverse of this method. For example,
     * exposure(p, c, "3") and click(c, p, "3") send the same key values.
     */
    public static void trackDiscoverPromoExposure(String product_id, String coupon_id, String list_num) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", currentCityName());
        params.put("list_num", list_num);
        params.put("product_id", product_id);
        params.put("promotion_id", coupon_id);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERPROMO_SW", params);
    }

    /**
     * The title click keeps the exposure's argument order, product then coupon, and also files the
     * coupon argument under promotion_id.
     */
    public static void trackDiscoverPromoTitleClick(String product_id, String coupon_id, String list_num) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", currentCityName());
        params.put("list_num", list_num);
        params.put("product_id", product_id);
        params.put("promotion_id", coupon_id);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERPROMOTITLE", params);
    }

    /**
     * The AR entry exposure carries the city and list_num. The title click and plain click further
     * down send the same two keys.
     */
    public static void trackDiscoverArExposure(String list_num) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", currentCityName());
        params.put("list_num", list_num);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERAR_SW", params);
    }

    public static void trackDiscoverArTitleClick(String list_num) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", currentCityName());
        params.put("list_num", list_num);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERARTITLE", params);
    }

    /**
     * anchor_id identifies the TV item. trackDiscoverTvClick and trackDiscoverTvDislike send the
     * same three keys, and trackRecommendItemClick feeds the dislike from view type 9.
     */
    public static void trackDiscoverTvExposure(String anchor_id, String list_num) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", currentCityName());
        params.put("anchor_id", anchor_id);
        params.put("list_num", list_num);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERTV_SW", params);
    }

    /**
     * info_type is sent as given. trackRecommendItemClick feeds the info dislike from getSecType
     * or getSectype, depending on which news model the item is.
     */
    public static void trackDiscoverInfoExposure(String story_id, String list_num, String info_type) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", currentCityName());
        params.put("story_id", story_id);
        params.put("list_num", list_num);
        params.put("info_type", info_type);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERINFO_SW", params);
    }

    /**
     * One-M event name with film_id. The two-M list helpers above report movie lists instead,
     * without film_id.
     */
    public static void trackDiscoverMovieExposure(String film_id, String list_num) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", currentCityName());
        params.put("film_id", film_id);
        params.put("list_num", list_num);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERMOVIE_SW", params);
    }

    public static void trackDiscoverMovieTitleClick(String film_id, String list_num) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", currentCityName());
        params.put("film_id", film_id);
        params.put("list_num", list_num);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERMOVIETITLE", params);
    }

    /**
     * activity_id and list_num in that order. trackDiscoverActiveClick takes list_num first, so
     * the argument order flips between the exposure and the click.
     */
    public static void trackDiscoverActiveExposure(String activity_id, String list_num) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", currentCityName());
        params.put("activity_id", activity_id);
        params.put("list_num", list_num);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERACTIVE_SW", params);
    }

    /**
     * store_id before list_num, the same order as the shop title click, the shop click and the
     * shop dislike.
     */
    public static void trackDiscoverShopExposure(String store_id, String list_num) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", currentCityName());
        params.put("list_num", list_num);
        params.put("store_id", store_id);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERSHOP_SW", params);
    }

    public static void trackDiscoverShopTitleClick(String store_id, String list_num) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", currentCityName());
        params.put("list_num", list_num);
        params.put("store_id", store_id);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERSHOPTITLE", params);
    }

    /**
     * The parameter coupon_Id is reported as coupon_id. The click form is
     * trackDiscoverCouponItemClick, which takes list_num first.
     */
    public static void trackDiscoverCouponListExposure(String coupon_Id, String list_num) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", currentCityName());
        params.put("coupon_id", coupon_Id);
        params.put("list_num", list_num);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERCOUPON_SW", params);
    }

    /**
     * The keys lbcx, list_num and tab_me come straight from the caller, plus the city from the
     * cached location.
     */
    public static void trackBannerExposure(String lbcx, String list_num, String tab_me) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", currentCityName());
        params.put("lbcx", lbcx);
        params.put("list_num", list_num);
        params.put("tab_me", tab_me);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_LBT_SW", params);
    }

    /**
     * Also reached through trackCouponActivityShow, which passes its four arguments in this same
     * order.
     */
    public static void trackFeedPromoExposure(String coupon_id, String activity_id, String list_num, String tab_me) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", currentCityName());
        params.put("coupon_id", coupon_id);
        params.put("activity_id", activity_id);
        params.put("list_num", list_num);
        params.put("tab_me", tab_me);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_FEEDPROMO_SW", params);
    }

    /**
     * store_id, list_num and tab_me. trackFeedShopClick sends the same keys but takes tabMe first
     * and the id last.
     */
    public static void trackFeedShopExposure(String store_id, String list_num, String tab_me) {
        recordCommonEventIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("location_city", currentCityName());
        params.put("store_id", store_id);
        params.put("list_num", list_num);
        params.put("tab_me", tab_me);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_FEEDSHOP_SW", params);
    }

    /**
     * Adds location_city and mobile to the caller's map and sends it under the given name. The map
     * is changed in place, so a caller that reuses it afterwards sees the two keys. A null map is
     * swapped for a fresh one, so trackEvent(name, null) sends just those two keys. Many helpers
     * call recordCommonEventIds before this method, which then calls it again.
     */
    public static void trackEvent(String eventSiWang, Map<String, String> paramStrs) {
        recordCommonEventIds();
        if (paramStrs == null) {
            paramStrs = new HashMap<String, String>();
        }
        // Put after the caller's keys, so on a clash these two win. A location_city the caller
        // already set is replaced by a fresh read of the same cached location.
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());

        StatHelper.trackDefaultWithParams(eventSiWang, paramStrs);
    }

    /**
     * Uses the event name itself as a key whose value is listUrl, then adds list_num from pos. For
     * example, trackListEvent("E", "u", 3) sends event E with {E=u, list_num=3, location_city,
     * mobile}.
     */
    public static void trackListEvent(String eventSiWang, String listUrl, int pos) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put(eventSiWang, listUrl);
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num",pos+"");
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams(eventSiWang, paramStrs);
    }

    /**
     * The event name is again the key for the value. trackEventWithValue("E", "v") sends {E=v,
     * mobile, location_city}, and an event named mobile or location_city would have its value
     * overwritten by the later puts.
     */
    public static void trackEventWithValue(String event, String value) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put(event, value);
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramStrs.put("location_city", currentCityName());
        StatHelper.trackDefaultWithParams(event, paramStrs);
    }

    /**
     * Like trackEventWithValue, the event name keys value; only the user's mobile is added.
     */
    public static void trackEventWithMobile(String event, String value) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put(event, value);
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams(event, paramStrs);
    }

    /** Same as trackUserEvent: the event with the user's mobile and city. */
    public static void trackMobileEvent(String event) {
        trackUserEvent(event);
    }

    /**
     * The map holds just mobile and location_city. The event name is not added as a key, unlike
     * the value helpers above. trackMobileEvent forwards here.
     */
    public static void trackUserEvent(String event) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramStrs.put("location_city", currentCityName());
        StatHelper.trackDefaultWithParams(event, paramStrs);
    }

    /**
     * Does not call recordCommonEventIds, so the EventLogIds fields, including the event time,
     * stay as the last caller left them. The event name is stored as both key and value:
     * trackTabEvent("T", "2") sends {T=T, tab_me=2, location_city}.
     */
    public static void trackTabEvent(String event, String tabMe) {
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put(event, event);
        paramStrs.put("tab_me", tabMe);
        paramStrs.put("location_city", currentCityName());
        StatHelper.trackDefaultWithParams(event, paramStrs);
    }

    /**
     * The three time strings pass through unparsed, so their format is the caller's choice. Like
     * trackTabEvent, it skips recordCommonEventIds. The position comes from getLocation, while
     * currentCityName reads readCachedLocation, so the city and lng_lat come from two separate
     * location reads.
     */
    public static void trackDurationEvent(String event, String createTime, String createCompletedTime, String closeTime) {
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put(event, event);
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("createtime", createTime);
        paramStrs.put("createcompletedtime", createCompletedTime);
        paramStrs.put("closetime", closeTime);
        GalvalioLocation location = LocationManager2.getInstance().getLocation();
        // With no current location, the lng_lat key is left out rather than sent empty. When
        // present, it is longitude first, then latitude, joined by a comma. Longitude 116.4 and
        // latitude 39.9 give "116.4,39.9".
        if (location != null) {
            paramStrs.put("lng_lat", location.getLongitude() + "," + location.getLatitude());
        }
        StatHelper.trackDefaultWithParams(event, paramStrs);
    }

    /**
     * Same as trackDurationEvent without the three time keys. It also skips recordCommonEventIds
     * and adds lng_lat only when a location is present.
     */
    public static void trackLocationEvent(String event) {
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put(event, event);
        paramStrs.put("location_city", currentCityName());
        GalvalioLocation location = LocationManager2.getInstance().getLocation();
        if (location != null) {
            paramStrs.put("lng_lat", location.getLongitude() + "," + location.getLatitude());
        }
        StatHelper.trackDefaultWithParams(event, paramStrs);
    }

    /**
     * The event name comes from the caller, and aliasName is stored under aliasme.
     * trackTab2BannerClick builds the same four keys under a fixed event name.
     */
    public static void trackAliasEvent(String event, String listNum, String aliasName, String tabMe) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("list_num", listNum);
        paramStrs.put("aliasme", aliasName);
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("tab_me", tabMe);
        StatHelper.trackDefaultWithParams(event, paramStrs);
    }

    /**
     * The voice entry click sends city and mobile only. It is the same shape as the trackFunc
     * helpers further down.
     */
    public static void trackVoiceClick() {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_VOICE", paramStrs);
    }

    public static void trackTab2BannerClick(String listNum, String aliasName, String tabMe) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("list_num", listNum);
        paramStrs.put("aliasme", aliasName);
        paramStrs.put("tab_me", tabMe);
        paramStrs.put("location_city", currentCityName());
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_TAB2BANNER", paramStrs);
    }

    /**
     * One-M PUB_HOMEPAGE_DISCOVERMOVIE with film_id, city and list_num. The dislike below has the
     * same keys.
     */
    public static void trackDiscoverMovieClick(String film_id, String list_num) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("film_id", film_id);
        paramStrs.put("list_num", list_num);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERMOVIE", paramStrs);
    }

    /**
     * trackRecommendItemClick calls this for view type 4, passing the movie id and the item
     * position turned into a string.
     */
    public static void trackDiscoverMovieDislike(String film_id, String list_num) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("film_id", film_id);
        paramStrs.put("list_num", list_num);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERMOVIEDISLIKE", paramStrs);
    }

    /**
     * The trackFunc helpers differ only by event name, and each sends mobile and location_city.
     * trackFuncScanClick puts the two keys in the other order, which makes no difference to a
     * HashMap.
     */
    public static void trackFuncGetGoldClick() {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramStrs.put("location_city", currentCityName());
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_FUNCGETGOLD", paramStrs);
    }

    public static void trackFuncSuixiangClick() {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramStrs.put("location_city", currentCityName());
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_FUNCSUIXIANG", paramStrs);
    }

    public static void trackFuncParkingClick() {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramStrs.put("location_city", currentCityName());
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_FUNCPARKING", paramStrs);
    }

    public static void trackFuncScanClick() {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_FUNCSCAN", paramStrs);
    }

    public static void trackFuncPaymentClick() {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramStrs.put("location_city", currentCityName());
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_FUNCPAYMENT", paramStrs);
    }

    public static void trackFuncClick() {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramStrs.put("location_city", currentCityName());
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_FUNC", paramStrs);
    }

    /**
     * The page index is stored under list_num, so for this event list_num counts pages rather than
     * row positions.
     */
    public static void trackFeedLoad(String tabMe, String pageIndex) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("tab_me", tabMe);
        paramStrs.put("list_num", pageIndex);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_FEEDLOAD", paramStrs);
    }

    /**
     * Takes tabMe, then the page index, then the id, which is stored as store_id. The feed shop
     * exposure takes the store id first instead.
     */
    public static void trackFeedShopClick(String tabMe, String pageIndex, String id) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("tab_me", tabMe);
        paramStrs.put("list_num", pageIndex);
        paramStrs.put("store_id", id);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_FEEDSHOP", paramStrs);
    }

    /**
     * PUB_HOMEPAGE_FEEDPROMO is also sent by trackFeedPromoActivityClick, with activity_id in
     * place of coupon_id. The key that is present tells a coupon click from an activity click.
     */
    public static void trackFeedPromoClick(String tabMe, String pageIndex, String id) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("tab_me", tabMe);
        paramStrs.put("list_num", pageIndex);
        paramStrs.put("coupon_id", id);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_FEEDPROMO", paramStrs);
    }

    /**
     * Coupon list click with the city and coupon_id. The coupon list area, sort and filter helpers
     * below share this event prefix.
     */
    public static void trackCouponListCouponClick(String couponId) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("coupon_id", couponId);
        StatHelper.trackDefaultWithParams("COUPON_LISTNEW_COUPON", paramStrs);
    }

    /**
     * The area name is stored under shangquan_me. The sort and filter helpers that follow store
     * their names under orderby_me and shaixuan_me.
     */
    public static void trackCouponListAreaClick(String areaName) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("shangquan_me", areaName);
        StatHelper.trackDefaultWithParams("COUPON_LISTNEW_SQ", paramStrs);
    }

    public static void trackCouponListSortClick(String sortName) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("orderby_me", sortName);
        StatHelper.trackDefaultWithParams("COUPON_LISTNEW_SORT", paramStrs);
    }

    public static void trackCouponListFilterClick(String filterName) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("shaixuan_me", filterName);
        StatHelper.trackDefaultWithParams("COUPON_LISTNEW_SX", paramStrs);
    }

    /**
     * The page argument is stored under pre_page, the same key the topic and brand story list
     * exposures use.
     */
    public static void trackCouponListExposureByPage(String page) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("pre_page", page);
        StatHelper.trackDefaultWithParams("COUPON_LISTNEW_SW", paramStrs);
    }

    /** Exposure of a coupon activity card; the same event as trackFeedPromoExposure. */
    public static void trackCouponActivityShow(String couponId, String activityId, String listNum, String tabMe) {
        trackFeedPromoExposure(couponId, activityId, listNum, tabMe);
    }

    /**
     * Shares the event name of trackFeedPromoClick. It puts the id under activity_id so the two
     * kinds of promo click stay apart.
     */
    public static void trackFeedPromoActivityClick(String tabMe, String list_num, String id) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("tab_me", tabMe);
        paramStrs.put("list_num", list_num);
        paramStrs.put("activity_id", id);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_FEEDPROMO", paramStrs);
    }

    /**
     * Click form of the discover coupon list exposure, with the coupon id under coupon_id and
     * list_num first in the argument list.
     */
    public static void trackDiscoverCouponItemClick(String list_num, String id) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num", list_num);
        paramStrs.put("coupon_id", id);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERCOUPON", paramStrs);
    }

    /**
     * list_num comes first here, while trackDiscoverActiveExposure takes activity_id first.
     */
    public static void trackDiscoverActiveClick(String list_num, String id) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num", list_num);
        paramStrs.put("activity_id", id);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERACTIVE", paramStrs);
    }

    /**
     * Sends an empty map. The switch click carries only what recordCommonEventIds stored.
     */
    public static void trackDiscoverWifiSwitchClick() {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERWIFISWITCH", paramStrs);
    }

    /**
     * Sends PUB_HOMEPAGE_DISCOVERLOAD with an empty map, after refreshing the shared ids.
     */
    public static void trackDiscoverLoad(RecommendResponseModel.AllResponseModel.CountInfo countInfo) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERLOAD", paramStrs);
    }

    /**
     * Plain click on the AR entry. The title click above sends the same two keys under a different
     * name.
     */
    public static void trackDiscoverArClick(String list_num) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num", list_num);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERAR", paramStrs);
    }

    /**
     * Takes an int position and converts it with String.valueOf, so 5 gives "5". This is the
     * coupon dislike for view type 1. Type 12 goes to trackDiscoverCouponDislike instead, which
     * has a different event and key.
     */
    public static void trackDiscoverCouponDislikeByIndex(int position, String couponId) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num", String.valueOf(position));
        paramStrs.put("coupon_id", couponId);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERCOUPONDISLIKE", paramStrs);
    }

    /**
     * Activity dislike for view type 2. The position is an int, converted the same way as the
     * coupon dislike above.
     */
    public static void trackDiscoverActiveDislike(int position, String activityId) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num", String.valueOf(position));
        paramStrs.put("activity_id", activityId);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERACTIVEDISLIKE", paramStrs);
    }

    /**
     * Returns the city of the cached location, falling back to the BDLocation city when that is
     * null or empty. It returns null when no location is cached, and may still return null or
     * empty when the fallback has no city. It starts no new positioning. Callers put the result
     * into maps as is, null included.
     */
    private static String currentCityName() {
        String name = null;
        GalvalioLocation loc = LocationManager2.getInstance().readCachedLocation();
        if (loc != null) {
            name = loc.getCity();
            // TextUtils.isEmpty treats null and zero-length text alike, so either case triggers
            // the fallback read.
            if (TextUtils.isEmpty(name)) {
                BDLocation baiduloc = loc.getBdLocation();
                if (baiduloc != null) {
                    name = baiduloc.getCity();
                }
            }
        }

        return name;
    }

    // Reports the dislike event that matches the item's view type
    public static void trackRecommendItemClick(RecommendItemModel item) {
        // Each cast trusts that getViewType matches the model class. A mismatch throws
        // ClassCastException, and a null item throws NullPointerException before the switch. View
        // types without a case, such as 6, 7 and 11, fall to default and send nothing. For
        // example, a movie item of type 4 at position 2 calls trackDiscoverMovieDislike(movieId,
        // "2").
        switch (item.getViewType()){
            case 1:
                // Types 1 and 2 pass the position as an int and the callee converts it. Later
                // cases build the string here with +"", so position 7 arrives as "7" either way.
                HomeTrackUtils.trackDiscoverCouponDislikeByIndex(item.getPosition(), ((RecommendCouponModel)item).getId());
                break;
            case 2:
                HomeTrackUtils.trackDiscoverActiveDislike(item.getPosition(), ((RecommendActivityModel)item).getId());
                break;
            case 3:
                // The promo dislike takes no item id, only the position, so no cast is needed for
                // type 3.
                HomeTrackUtils.trackDiscoverPromoDislike(item.getPosition()+"");
                break;
            case 4:
                HomeTrackUtils.trackDiscoverMovieDislike(((RecommendMovieModel)item).getMovieId(), item.getPosition()+"");
                break;
            case 5:
                // Types 5 and 10 share the info dislike. The secondary type comes from getSecType
                // on RecommendNewsModel and from getSectype on RecommendMultigraphNewsModel.
                HomeTrackUtils.trackDiscoverInfoDislike(((RecommendNewsModel)item).getNewsId(), item.getPosition()+"",((RecommendNewsModel)item).getSecType());
                break;
            case 8:
                // Whatever getId returns is turned into its string form by concatenating it with
                // the empty literal before it goes in as store_id.
                HomeTrackUtils.trackDiscoverShopDislike(""+ ((RecommendStoreModel)item).getId(), item.getPosition()+"");
                break;
            case 9:
                HomeTrackUtils.trackDiscoverTvDislike(((RecommendLiveItemModel)item).getAnchorId(), item.getPosition()+"");
                break;
            case 10:
                HomeTrackUtils.trackDiscoverInfoDislike(((RecommendMultigraphNewsModel)item).getNewsId(), item.getPosition()+"", ((RecommendMultigraphNewsModel)item).getSectype());
                break;
            case 12:
                // Type 12 uses the mcoupon dislike, position first, with the coupon list id as the
                // coupon.
                HomeTrackUtils.trackDiscoverCouponDislike(""+item.getPosition(), ((RecommendCouponListModel)item).getCouponListId());
                break;
            case 13:
                // Types 13 and 14 both use the ad dislike. Only the model class that supplies the
                // impression id differs.
                HomeTrackUtils.trackDiscoverAdDislike("" + item.getPosition(), ((RecommendAdsModel) item).getImpressionId());
                break;
            case 14:
                HomeTrackUtils.trackDiscoverAdDislike(""+item.getPosition(),((RecommendMultigraphAdsModel)item).getImpressionId());
                break;
            default:
                break;
        }
    }

    /**
     * The argument is named list_num but stored under tab_me. The category, sort and filter
     * helpers below do the same, and none adds location_city.
     */
    public static void trackFeedNearClick(String list_num) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();

        paramStrs.put("tab_me", list_num);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_FEEDNEAR",paramStrs);
    }

    public static void trackFeedCategoryClick(String list_num) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();

        paramStrs.put("tab_me", list_num);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_FEEDCATEGORY",paramStrs);
    }

    public static void trackFeedSortClick(String listNum) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();

        paramStrs.put("tab_me", listNum);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_FEEDSORT",paramStrs);
    }

    public static void trackFeedFilterClick(String listNum) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();

        paramStrs.put("tab_me", listNum);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_FEEDFILTER", paramStrs);
    }

    /**
     * Goes through StatHelper.trackLegacy with the app context and no map, so the film id travels
     * only in EventLogIds. recordCommonEventIds does not set film_id, so the value stays in the
     * singleton after this call.
     */
    public static void trackMovieListClick(String filmId) {
        HomeTrackUtils.recordCommonEventIds();
        EventLogIds.getInstance().setFilm_id(filmId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "PUB_HOMEPAGE_MOVIELIST");
    }

    /**
     * TV click with the anchor id and list_num, matching the keys of the TV exposure and dislike.
     */
    public static void trackDiscoverTvClick(String anchorId, String list_num) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("anchor_id", anchorId);
        paramStrs.put("list_num", list_num);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERTV",paramStrs);

    }

    /**
     * trackRecommendItemClick calls this for view type 9, with the anchor id from
     * RecommendLiveItemModel.
     */
    public static void trackDiscoverTvDislike(String anchorId, String list_num) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("anchor_id", anchorId);
        paramStrs.put("list_num", list_num);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERTVDISLIKE",paramStrs);

    }

    public static void trackDiscoverInfoClick(String story_id, String list_num, String info_type) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("story_id", story_id);
        paramStrs.put("list_num", list_num);
        paramStrs.put("info_type", info_type);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERINFO",paramStrs);

    }

    /**
     * Target of view types 5 and 10 in trackRecommendItemClick. It has the same three keys as the
     * info exposure and click.
     */
    public static void trackDiscoverInfoDislike(String story_id, String list_num, String info_type) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("story_id", story_id);
        paramStrs.put("list_num", list_num);
        paramStrs.put("info_type", info_type);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERINFODISLIKE",paramStrs);

    }

    /**
     * promotion_id is the first argument here. The promo exposure and title click take product
     * first and pass the coupon in as the promotion.
     */
    public static void trackDiscoverPromoClick(String promotion_id, String product_id, String list_num) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("promotion_id", promotion_id);
        paramStrs.put("product_id", product_id);
        paramStrs.put("list_num", list_num);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERPROMO",paramStrs);

    }

    /**
     * Sends list_num and the city only, so a promo dislike does not name the promotion.
     */
    public static void trackDiscoverPromoDislike(String list_num) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num", list_num);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERPROMODISLIKE",paramStrs);

    }

    /**
     * Target of view type 8. The store id comes in already stringified by trackRecommendItemClick.
     */
    public static void trackDiscoverShopDislike(String store_id, String list_num) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("store_id", store_id);
        paramStrs.put("list_num", list_num);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERSHOPDISLIKE",paramStrs);
    }

    public static void trackDiscoverShopClick(String store_id, String list_num) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("store_id", store_id);
        paramStrs.put("list_num", list_num);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERSHOP",paramStrs);

    }

    /**
     * The plaza helpers send only plaza_id, with no city. recordCommonEventIds also writes
     * PlazaManager's current plaza id into EventLogIds, and the caller's plaza_id may differ from
     * it.
     */
    public static void trackDiscoverPlazaExposure(String plaza_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap<String,String> paramStrs = new HashMap<>();
        paramStrs.put("plaza_id",plaza_id);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERPLAZA_SW",paramStrs);
    }

    /**
     * Click on a discover plaza card, sent with plaza_id as its one key, like the plaza exposure
     * above.
     */
    public static void trackDiscoverPlazaClick(String plaza_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap<String,String> paramStrs = new HashMap<>();
        paramStrs.put("plaza_id",plaza_id);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERPLAZA",paramStrs);
    }

    public static void trackDiscoverPlazaMoreClick(String plaza_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap<String,String> paramStrs = new HashMap<>();
        paramStrs.put("plaza_id",plaza_id);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERPLAZA_MORE",paramStrs);
    }

    public static void trackDiscoverPlazaMoreExposure(String plaza_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap<String,String> paramStrs = new HashMap<>();
        paramStrs.put("plaza_id",plaza_id);
        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERPLAZA_MORE_SW",paramStrs);

    }

    /**
     * list_num is fixed at "1". The map then goes through trackEvent, which adds mobile, puts
     * location_city again, and runs recordCommonEventIds a second time. The key here is lower-case
     * impressionid.
     */
    public static void trackTopAdExposure(String impressionId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap<String, String> map = new HashMap<>();
        map.put("list_num", "1");
        map.put("location_city", currentCityName());
        map.put("impressionid", impressionId);
        map.put("resource_id", "");
        HomeTrackUtils.trackEvent("PUB_HOMEPAGE_DISCOVERTOPAD_SW", map);
    }

    /**
     * Top ad click, with the same fixed list_num and the same keys as the exposure, and routed
     * through trackEvent the same way.
     */
    public static void trackTopAdClick(String impressionId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap<String, String> map = new HashMap<>();
        map.put("list_num", "1");
        map.put("location_city", currentCityName());
        map.put("impressionid", impressionId);
        map.put("resource_id", "");
        HomeTrackUtils.trackEvent("PUB_HOMEPAGE_DISCOVERTOPAD", map);
    }

    /**
     * mcoupon_id is reported under coupon_id, while mcoupon_type keeps its own name. The raw
     * HashMap is unchecked, so the compiler does not verify that keys and values are strings.
     */
    public static void trackDiscoverMcouponListExposure(String mcoupon_id, String mcoupon_type, String list_num) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramMaps = new HashMap();
        paramMaps.put("list_num", list_num);
        paramMaps.put("mcoupon_type", mcoupon_type);
        paramMaps.put("coupon_id", mcoupon_id);

        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERMCOUPON_LIST_SW",paramMaps);
    }

    public static void trackDiscoverMcouponListClick(String mcoupon_id, String mcoupon_type, String list_num) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramMaps = new HashMap();
        paramMaps.put("list_num", list_num);
        paramMaps.put("mcoupon_type", mcoupon_type);
        paramMaps.put("coupon_id", mcoupon_id);

        StatHelper.trackDefaultWithParams("PUB_HOMEPAGE_DISCOVERMCOUPON_LIST",paramMaps);
    }

    /**
     * Store list click with the city, mobile and store_id. trackBrandStoreClick sends the same
     * keys under a brand event name.
     */
    public static void trackCaterStoreClick(String storeId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramMaps = new HashMap();
        paramMaps.put("location_city", currentCityName());
        paramMaps.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramMaps.put("store_id", storeId);
        StatHelper.trackDefaultWithParams("CATER_STORELIST_STORE", paramMaps);
    }

    /**
     * No location_city here. The dish and cooking-style ids plus mobile make up the map, the same
     * shape as the cancel and collect-list helpers that follow.
     */
    public static void trackDishesCollectClick(String dishes_id, String cookstyle_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramMaps = new HashMap();
        paramMaps.put("dishes_id", dishes_id);
        paramMaps.put("cookstyle_id", cookstyle_id);
        paramMaps.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_CATE_DISCOVERY_DISHES_COLLECT_CLICK", paramMaps);
    }

    public static void trackDishesCancelCollectClick(String dishes_id, String cookstyle_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramMaps = new HashMap();
        paramMaps.put("dishes_id", dishes_id);
        paramMaps.put("cookstyle_id", cookstyle_id);
        paramMaps.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_CATE_DISCOVERY_DISHES_CANCELCOLLECT_CLICK", paramMaps);
    }

    public static void trackCollectListDishesExposure(String dishes_id, String cookstyle_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramMaps = new HashMap();
        paramMaps.put("dishes_id", dishes_id);
        paramMaps.put("cookstyle_id", cookstyle_id);
        paramMaps.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_CATE_DISCOVERY_COLLECTLIST_DISHES_SW", paramMaps);
    }

    public static void trackCollectListDishesClick(String dishes_id, String cookstyle_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramMaps = new HashMap();
        paramMaps.put("dishes_id", dishes_id);
        paramMaps.put("cookstyle_id", cookstyle_id);
        paramMaps.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_CATE_DISCOVERY_COLLECTLIST_DISHES_CLICK", paramMaps);
    }

    public static void trackCollectListCancelClick(String dishes_id, String cookstyle_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramMaps = new HashMap();
        paramMaps.put("dishes_id", dishes_id);
        paramMaps.put("cookstyle_id", cookstyle_id);
        paramMaps.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_CATE_DISCOVERY_COLLECTLIST_CANCELCOLLECT_CLICK", paramMaps);
    }

    /**
     * The selection is stored under selected_me. The category, order and other helpers below share
     * the shape and differ only in the event name.
     */
    public static void trackCaterLocationSelect(String selected_me) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramMaps = new HashMap();
        paramMaps.put("location_city", currentCityName());
        paramMaps.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramMaps.put("selected_me", selected_me);
        StatHelper.trackDefaultWithParams("CATER_STORELIST_LOCATIONSELECT", paramMaps);
    }

    public static void trackCaterCategorySelect(String selected_me) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramMaps = new HashMap();
        paramMaps.put("location_city", currentCityName());
        paramMaps.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramMaps.put("selected_me", selected_me);
        StatHelper.trackDefaultWithParams("CATER_STORELIST_CATEGORYSELECT", paramMaps);
    }

    public static void trackCaterOrderSelect(String selected_me) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramMaps = new HashMap();
        paramMaps.put("location_city", currentCityName());
        paramMaps.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramMaps.put("selected_me", selected_me);
        StatHelper.trackDefaultWithParams("CATER_STORELIST_ORDERSELECT", paramMaps);
    }

    public static void trackCaterOtherSelect(String selected_me) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramMaps = new HashMap();
        paramMaps.put("location_city", currentCityName());
        paramMaps.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramMaps.put("selected_me", selected_me);
        StatHelper.trackDefaultWithParams("CATER_STORELIST_OTHERSELECT", paramMaps);
    }

    /**
     * Brand store list click, mirroring trackCaterStoreClick under a BRAND_STORELIST name.
     */
    public static void trackBrandStoreClick(String storeId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramMaps = new HashMap();
        paramMaps.put("location_city", currentCityName());
        paramMaps.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramMaps.put("store_id", storeId);
        StatHelper.trackDefaultWithParams("BRAND_STORELIST_STORE", paramMaps);
    }

    public static void trackBrandLocationSelect(String selected_me) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramMaps = new HashMap();
        paramMaps.put("location_city", currentCityName());
        paramMaps.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramMaps.put("selected_me", selected_me);
        StatHelper.trackDefaultWithParams("BRAND_STORELIST_LOCATIONSELECT", paramMaps);
    }

    public static void trackBrandCategorySelect(String selected_me) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramMaps = new HashMap();
        paramMaps.put("location_city", currentCityName());
        paramMaps.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramMaps.put("selected_me", selected_me);
        StatHelper.trackDefaultWithParams("BRAND_STORELIST_CATEGORYSELECT", paramMaps);
    }

    public static void trackBrandOrderSelect(String selected_me) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramMaps = new HashMap();
        paramMaps.put("location_city", currentCityName());
        paramMaps.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramMaps.put("selected_me", selected_me);
        StatHelper.trackDefaultWithParams("BRAND_STORELIST_ORDERSELECT", paramMaps);
    }

    public static void trackBrandOtherSelect(String selected_me) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramMaps = new HashMap();
        paramMaps.put("location_city", currentCityName());
        paramMaps.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramMaps.put("selected_me", selected_me);
        StatHelper.trackDefaultWithParams("BRAND_STORELIST_OTHERSELECT", paramMaps);
    }

    /**
     * plaza_me is stored under list_num, not under a key of its own name. The plaza area exposure
     * below does the same.
     */
    public static void trackShoppingPlazaListClick(String plaza_me,String plaza_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramMaps = new HashMap();
        paramMaps.put("location_city", currentCityName());
        paramMaps.put("list_num", plaza_me);
        paramMaps.put("plaza_id", plaza_id);
        paramMaps.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGESHOPPING_PLAZALIST", paramMaps);
    }

    public static void trackShoppingPlazaAreaExposure(String plaza_me,String plaza_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramMaps = new HashMap();
        paramMaps.put("location_city", currentCityName());
        paramMaps.put("list_num", plaza_me);
        paramMaps.put("plaza_id", plaza_id);
        paramMaps.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGESHOPPING_PLAZAAREA_SW", paramMaps);
    }

    /**
     * Refreshes the shared ids and returns a new raw map holding location_city and mobile. Each
     * call makes a new map, so a caller can add keys without affecting others. Helpers that use it
     * do not call recordCommonEventIds themselves, because this does it.
     */
    private static HashMap buildBaseParams() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramMaps = new HashMap();
        paramMaps.put("location_city", currentCityName());
        paramMaps.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        return paramMaps;
    }

    /**
     * These exposure and filter helpers send the base map unchanged, so their events differ only
     * by name.
     */
    public static void trackSelectedExposure() {
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGESELECTED_SW", buildBaseParams());
    }

    public static void trackCaterHomeExposure() {
        StatHelper.trackDefaultWithParams("SHOPPING_CATER_HOME_SW", buildBaseParams());
    }

    public static void trackShoppingExposure() {
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGESHOPPING_SW", buildBaseParams());
    }

    public static void trackPromotionExposure() {
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_SW", buildBaseParams());
    }

    public static void trackPromotionLocationFilter() {
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_LOCATIONFILTER", buildBaseParams());
    }

    public static void trackPromotionSortFilter() {
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_SORTFILTER", buildBaseParams());
    }

    public static void trackPromotionOtherFilter() {
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_OTHERSFILTER", buildBaseParams());
    }

    /**
     * Adds list_num and the coupon keys to the base map. The click below adds the coupon keys but
     * no list_num.
     */
    public static void trackPromotionCouponListExposure(String list_num, String coupon_id, String coupon_type) {
        HashMap paramMaps = buildBaseParams();
        paramMaps.put("list_num", list_num);
        paramMaps.put("coupon_id", coupon_id);
        paramMaps.put("coupon_type", coupon_type);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_COUPONLIST_SW", paramMaps);
    }

    public static void trackPromotionCouponListClick(String coupon_id, String coupon_type) {
        HashMap paramMaps = buildBaseParams();
        paramMaps.put("coupon_id", coupon_id);
        paramMaps.put("coupon_type", coupon_type);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_COUPONLIST", paramMaps);
    }

    /**
     * Flash sale exposure and click both add list_num, product_id and promotion_id to the base
     * map.
     */
    public static void trackPromotionFlashSaleExposure(String list_num, String product_id, String promotion_id) {
        HashMap paramMaps = buildBaseParams();
        paramMaps.put("list_num", list_num);
        paramMaps.put("product_id", product_id);
        paramMaps.put("promotion_id", promotion_id);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_FLASHSALE_SW", paramMaps);
    }

    public static void trackPromotionFlashSaleClick(String list_num, String product_id, String promotion_id) {
        HashMap paramMaps = buildBaseParams();
        paramMaps.put("list_num", list_num);
        paramMaps.put("product_id", product_id);
        paramMaps.put("promotion_id", promotion_id);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_FLASHSALE", paramMaps);
    }

    public static void trackPromotionMoreFlashSale() {
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_MOREFLASHSALE", buildBaseParams());
    }

    /**
     * The keys here are camel case (aliasName, impressionId, frameIndex), unlike the snake case
     * used elsewhere. The four helpers that follow use the same keys and differ only by event
     * name.
     */
    public static void trackDiscountBrandExposure(String alias_name, String impresse_id, String frame_index) {
        HashMap paramMaps = buildBaseParams();
        paramMaps.put("aliasName", alias_name);
        paramMaps.put("impressionId", impresse_id);
        paramMaps.put("frameIndex", frame_index);
        StatHelper.trackDefaultWithParams("DISCOUNT_BRAND", paramMaps);
    }

    public static void trackSmarketActivityAreaExposure(String alias_name, String impresse_id, String frame_index) {
        HashMap paramMaps = buildBaseParams();
        paramMaps.put("aliasName", alias_name);
        paramMaps.put("impressionId", impresse_id);
        paramMaps.put("frameIndex", frame_index);
        StatHelper.trackDefaultWithParams("SMARKET_SMARKETSTOREDETAIL_ACTIVITYAREA", paramMaps);
    }

    public static void trackShoppingSmarketActivityAreaExposure(String alias_name, String impresse_id, String frame_index) {
        HashMap paramMaps = buildBaseParams();
        paramMaps.put("aliasName", alias_name);
        paramMaps.put("impressionId", impresse_id);
        paramMaps.put("frameIndex", frame_index);
        StatHelper.trackDefaultWithParams("SHOPPING_SMARKEDETAIL_ACTIVITYAREA", paramMaps);
    }

    public static void trackDepartmentBannerExposure(String alias_name, String impresse_id, String frame_index) {
        HashMap paramMaps = buildBaseParams();
        paramMaps.put("aliasName", alias_name);
        paramMaps.put("impressionId", impresse_id);
        paramMaps.put("frameIndex", frame_index);
        StatHelper.trackDefaultWithParams("DEPARTMENTSTORE_DEPARTMENTDETAIL_BANNER", paramMaps);
    }

    public static void trackPlazaBannerExposure(String alias_name, String impresse_id, String frame_index) {
        HashMap paramMaps = buildBaseParams();
        paramMaps.put("aliasName", alias_name);
        paramMaps.put("impressionId", impresse_id);
        paramMaps.put("frameIndex", frame_index);
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_BANNER", paramMaps);
    }

    /**
     * The daily FAQ exposure carries list_num; the click below carries the city alone.
     */
    public static void trackDailyFaqExposure(String list_num) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num", list_num);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGESELECTED_DAILYFAQ_SW", paramStrs);
    }

    public static void trackDailyFaqClick() {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGESELECTED_DAILYFAQ", paramStrs);
    }

    /**
     * alias_name is put twice, under resource_id and aliasName, so both keys carry the same value.
     */
    public static void trackBrandHomeBannerExposure(String alias_name,String impressionId, String frame_index) {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("resource_id", alias_name);
        paramStrs.put("frameIndex", frame_index);
        paramStrs.put("impressionId", impressionId);
        paramStrs.put("aliasName", alias_name);
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("SHOPPING_BRAND_HOME_BANNER", paramStrs);
    }


    /**
     * The location_city put here is overwritten by trackEvent with a second read of the same
     * cached location, and recordCommonEventIds runs again inside trackEvent.
     */
    public static void trackHotGoodsListExposure() {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        trackEvent("APP_GOODS_HOTGOODSLIST_SW", paramStrs);
    }
    public static void trackHotGoodsCartExposure() {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        trackEvent("APP_GOODS_HOTGOODSLIST_SHOPPINGCART_SW", paramStrs);
    }
    public static void trackHotGoodsCartClick() {
        recordCommonEventIds();
        HashMap<String, String> paramStrs = new HashMap<String, String>();
        paramStrs.put("location_city", currentCityName());
        trackEvent("APP_GOODS_HOTGOODSLIST_SHOPPINGCART", paramStrs);
    }
    /**
     * number is sent as is, so 0 gives "0". trackPromotionHotGoodsExposure adds one before
     * converting.
     */
    public static void trackHotGoodsExposure(String productId, int number,String brandId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("product_id", productId);
        paramStrs.put("list_num", String.valueOf(number));
        paramStrs.put("brand_id", brandId);
        trackEvent("APP_GOODS_HOTGOODSLIST_HOTGOODS_SW", paramStrs);
    }
    public static void trackHotGoodsClick(String productId, int number,String brandId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("product_id", productId);
        paramStrs.put("brand_id", brandId);
        paramStrs.put("list_num", String.valueOf(number));
        trackEvent("APP_GOODS_HOTGOODSLIST_HOTGOODS", paramStrs);
    }

    /**
     * Expert article list exposure. The area exposure below adds the article keys and a list_num
     * taken from an int.
     */
    public static void trackExpertArticleListExposure() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        trackEvent("APP_INFO_EXPERTARTICLELIST_SW", paramStrs);
    }
    /**
     * list_num is String.valueOf(number), with no offset, unlike the promotion goods helpers that
     * add one.
     */
    public static void trackExpertArticleAreaExposure(String articleId, String articleType, String articleCategory, int number) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("arti_id", articleId);
        paramStrs.put("arti_type", articleType);
        paramStrs.put("arti_category", articleCategory);
        paramStrs.put("list_num",String.valueOf(number));
        trackEvent("APP_INFO_EXPERTARTICLELIST_ARTICLEAREA_SW", paramStrs);
    }
    public static void trackExpertArticleAreaClick(String articleId, String articleType, String articleCategory) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("arti_id", articleId);
        paramStrs.put("arti_type", articleType);
        paramStrs.put("arti_category",articleCategory);
        trackEvent("APP_INFO_EXPERTARTICLELIST_ARTICLEAREA", paramStrs);
    }
    /**
     * The promotion click helpers from here send an empty map through trackEvent, which fills in
     * location_city and mobile.
     */
    public static void trackApplyTrialClick() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        trackEvent("APP_PUB_HOMEPAGEPROMOTION_APPLYFORTRIAL", paramStrs);
    }
    public static void trackPromotionHotGoodsListClick() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        trackEvent("APP_PUB_HOMEPAGEPROMOTION_HOTGOODSLIST", paramStrs);
    }
    public static void trackPromotionMoreFlashSale2Click() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        trackEvent("APP_PUB_HOMEPAGEPROMOTION_MOREFLASHSALE2", paramStrs);
    }
    public static void trackPromotionMoreAlbumClick() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        trackEvent("APP_PUB_HOMEPAGEPROMOTION_MOREALBUM", paramStrs);
    }
    public static void trackPromotionMoreCouponClick() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        trackEvent("APP_PUB_HOMEPAGEPROMOTION_MORECOUPON", paramStrs);
    }
    /**
     * Trial goods exposure and click send product_id, and trackEvent adds the city and phone.
     */
    public static void trackTrialGoodsExposure(String productId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("product_id", productId);
        trackEvent("APP_PUB_HOMEPAGEPROMOTION_TRIALGOODS_SW", paramStrs);
    }
    public static void trackTrialGoodsClick(String productId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("product_id", productId);
        trackEvent("APP_PUB_HOMEPAGEPROMOTION_TRIALGOODS", paramStrs);
    }
    /**
     * list_num is number + 1, so an argument of 0 is reported as "1" and 4 as "5".
     */
    public static void trackPromotionHotGoodsExposure(String productId,String brandId,int number) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("product_id", productId);
        paramStrs.put("brand_id", brandId);
        paramStrs.put("list_num", String.valueOf(number + 1));
        trackEvent("APP_PUB_HOMEPAGEPROMOTION_HOTGOODS_SW", paramStrs);
    }
    /**
     * The hot goods click sends product_id only; no brand_id or list_num are added.
     */
    public static void trackPromotionHotGoodsClick(String productId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("product_id", productId);
        trackEvent("APP_PUB_HOMEPAGEPROMOTION_HOTGOODS", paramStrs);
    }
    /**
     * The promotion article helpers mirror the expert article ones under APP_PUB_HOMEPAGEPROMOTION
     * names, with list_num taken unshifted.
     */
    public static void trackPromotionArticleAreaExposure(String articleId, String articleType, String articleCategory, int number) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("arti_id", articleId);
        paramStrs.put("arti_type", articleType);
        paramStrs.put("arti_category", articleCategory);
        paramStrs.put("list_num",String.valueOf(number));
        trackEvent("APP_PUB_HOMEPAGEPROMOTION_ARTICLEAREA_SW", paramStrs);
    }
    public static void trackPromotionArticleAreaClick(String articleId, String articleType, String articleCategory) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("arti_id", articleId);
        paramStrs.put("arti_type", articleType);
        paramStrs.put("arti_category",articleCategory);
        trackEvent("APP_PUB_HOMEPAGEPROMOTION_ARTICLEAREA", paramStrs);
    }
    /**
     * Coupon list page exposure. The top and list item helpers below add list_num and the coupon
     * keys.
     */
    public static void trackAppCouponListExposure() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        trackEvent("APP_COUPON_COUPONLIST_SW", paramStrs);
    }
    /**
     * Top coupons and list coupons are separate events, COUPONTOP and COUPONLIST, with identical
     * keys.
     */
    public static void trackCouponTopExposure(String couponId, String couponType, String listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num", listNum);
        paramStrs.put("coupon_id", couponId);
        paramStrs.put("coupon_type", couponType);
        trackEvent("APP_COUPON_COUPONLIST_COUPONTOP_SW", paramStrs);
    }
    public static void trackCouponListItemsExposure(String couponId, String couponType, String listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num", listNum);
        paramStrs.put("coupon_id", couponId);
        paramStrs.put("coupon_type", couponType);
        trackEvent("APP_COUPON_COUPONLIST_COUPONLIST_SW", paramStrs);
    }
    public static void trackCouponTopClick(String couponId, String couponType, String listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num", listNum);
        paramStrs.put("coupon_id", couponId);
        paramStrs.put("coupon_type", couponType);
        trackEvent("APP_COUPON_COUPONLIST_COUPONTOP", paramStrs);
    }
    public static void trackCouponListItemsClick(String couponId, String couponType, String listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num", listNum);
        paramStrs.put("coupon_id", couponId);
        paramStrs.put("coupon_type", couponType);
        trackEvent("APP_COUPON_COUPONLIST_COUPONLIST", paramStrs);
    }
    /**
     * The flash sale list page follows the coupon list pattern: a page exposure, then top and list
     * item exposures and clicks keyed by product and promotion.
     */
    public static void trackFlashSaleListExposure() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        trackEvent("APP_FLASHSALE_FSLISTPAGE_SW", paramStrs);
    }
    public static void trackFlashSaleTopExposure(String productId, String promotionId, String listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("product_id", productId);
        paramStrs.put("promotion_id",promotionId);
        paramStrs.put("list_num", listNum);
        trackEvent("APP_FLASHSALE_FSLISTPAGE_FLASHSALETOP_SW", paramStrs);
    }
    public static void trackFlashSaleItemsExposure(String productId, String promotionId, String listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("product_id", productId);
        paramStrs.put("promotion_id",promotionId);
        paramStrs.put("list_num", listNum);
        trackEvent("APP_FLASHSALE_FSLISTPAGE_FLASHSALELIST_SW", paramStrs);
    }
    public static void trackFlashSaleTopClick(String productId, String promotionId, String listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("product_id", productId);
        paramStrs.put("promotion_id",promotionId);
        paramStrs.put("list_num", listNum);
        trackEvent("APP_FLASHSALE_FSLISTPAGE_FLASHSALETOP", paramStrs);
    }
    public static void trackFlashSaleItemsClick(String productId, String promotionId, String listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("product_id", productId);
        paramStrs.put("promotion_id",promotionId);
        paramStrs.put("list_num", listNum);
        trackEvent("APP_FLASHSALE_FSLISTPAGE_FLASHSALELIST", paramStrs);
    }
    /**
     * Album list page exposure with the city alone. The helpers below add the theme keys.
     */
    public static void trackAlbumListExposure() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        trackEvent("APP_ALBUM_ALBUMLIST_SW", paramStrs);
    }
    public static void trackAlbumListAlbumExposure(String themeId, String themeType, String listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("theme_id", themeId);
        paramStrs.put("theme_type", themeType);
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num",listNum);
        trackEvent("APP_ALBUM_ALBUMLIST_ALBUM_SW", paramStrs);
    }
    /**
     * The click event ends in ALBUMDETAIL rather than ALBUM, and its keys match the exposure
     * above.
     */
    public static void trackAlbumListAlbumClick(String themeId, String themeType, String listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("theme_id",themeId);
        paramStrs.put("theme_type", themeType);
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("list_num",listNum);
        trackEvent("APP_ALBUM_ALBUMLIST_ALBUMDETAIL", paramStrs);
    }
    /**
     * Goods inside an album row carry the theme keys, product_id and list_num. The click below
     * leaves out list_num.
     */
    public static void trackAlbumListGoodsExposure(String themeId, String themeType, String productId, String listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("theme_id",themeId);
        paramStrs.put("theme_type", themeType);
        paramStrs.put("product_id", productId);
        paramStrs.put("list_num",listNum);
        trackEvent("APP_ALBUM_ALBUMLIST_ALBUMGOODS_SW", paramStrs);
    }
    public static void trackAlbumListGoodsClick(String themeId, String themeType, String productId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("theme_id",themeId);
        paramStrs.put("theme_type", themeType);
        paramStrs.put("product_id", productId);
        trackEvent("APP_ALBUM_ALBUMLIST_ALBUMGOODS", paramStrs);
    }
    /**
     * Album detail page exposure with the theme keys. The goods helpers that follow add product_id
     * and list_num.
     */
    public static void trackAlbumDetailExposure(String themeId, String themeType) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("theme_id",themeId);
        paramStrs.put("theme_type",themeType);
        paramStrs.put("location_city",currentCityName());
        trackEvent("APP_ALBUM_ALBUMDETAIL_SW", paramStrs);
    }
    public static void trackAlbumDetailGoodsExposure(String themeId, String themeType, String productId, String listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("theme_id",themeId);
        paramStrs.put("theme_type", themeType);
        paramStrs.put("product_id", productId);
        paramStrs.put("list_num",listNum);
        trackEvent("APP_ALBUM_ALBUMDETAIL_ALBUMGOODS_SW", paramStrs);
    }
    public static void trackAlbumDetailGoodsClick(String themeId, String themeType, String productId, String listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("theme_id",themeId);
        paramStrs.put("theme_type", themeType);
        paramStrs.put("product_id", productId);
        paramStrs.put("list_num",listNum);
        trackEvent("APP_ALBUM_ALBUMDETAIL_ALBUMGOODS", paramStrs);
    }

    /**
     * Promotion page album helpers send the theme keys, and the goods variants add product_id.
     * None of them sends list_num.
     */
    public static void trackPromotionAlbumExposure(String themeId, String themeType) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("theme_id",themeId);
        paramStrs.put("theme_type",themeType);
        trackEvent("APP_PUB_HOMEPAGEPROMOTION_ALBUM_SW", paramStrs);
    }
    public static void trackPromotionAlbumDetailClick(String themeId, String themeType) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("theme_id",themeId);
        paramStrs.put("theme_type",themeType);
        trackEvent("APP_PUB_HOMEPAGEPROMOTION_ALBUMDETAIL", paramStrs);
    }
    public static void trackPromotionAlbumGoodsExposure(String themeId, String themeType, String productId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("theme_id",themeId);
        paramStrs.put("theme_type",themeType);
        paramStrs.put("product_id",productId);
        trackEvent("APP_PUB_HOMEPAGEPROMOTION_ALBUMGOODS_SW", paramStrs);
    }
    public static void trackPromotionAlbumGoodsClick(String themeId, String themeType, String productId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("theme_id",themeId);
        paramStrs.put("theme_type",themeType);
        paramStrs.put("product_id",productId);
        trackEvent("APP_PUB_HOMEPAGEPROMOTION_ALBUMGOODS", paramStrs);
    }
    /**
     * Assistant entry click. trackEvent adds mobile to the city put here.
     */
    public static void trackAssistantClick() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city",currentCityName());
        trackEvent("PUB_HOMEPAGE_ASSISTANT", paramStrs);
    }
    /**
     * Daily picture exposure with list_num and the article keys, sent through trackEvent.
     */
    public static void trackDailyPicOldExposure(String listNum, String articleId, String articleType, String articleCategory) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("list_num",listNum);
        paramStrs.put("arti_id",articleId);
        paramStrs.put("arti_type",articleType);
        paramStrs.put("arti_category",articleCategory);
        trackEvent("APP_PUB_HOMEPAGESELECTED_DAILYPICOLD_SW", paramStrs);
    }
    public static void trackDailyPicOldClick(String listNum, String articleId, String articleType, String articleCategory) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("arti_id",articleId);
        paramStrs.put("arti_type",articleType);
        paramStrs.put("arti_category",articleCategory);
        trackEvent("APP_PUB_HOMEPAGESELECTED_DAILYPICOLD", paramStrs);
    }
    /**
     * Selected-page coupon exposure and more-coupon click send coupon_id and coupon_type with the
     * city.
     */
    public static void trackSelectedCouponListExposure(String couponId, String couponType) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("coupon_id",couponId);
        paramStrs.put("coupon_type",couponType);
        trackEvent("APP_PUB_HOMEPAGESELECTED_COUPONLIST_SW", paramStrs);
    }
    public static void trackSelectedMoreCouponClick(String couponId, String couponType) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("coupon_id",couponId);
        paramStrs.put("coupon_type",couponType);
        trackEvent("APP_PUB_HOMEPAGESELECTED_MORECOUPON", paramStrs);
    }
    /**
     * The album exposure adds product_id to the coupon keys.
     */
    public static void trackSelectedAlbumExposure(String productId, String couponId, String couponType) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("product_id",productId);
        paramStrs.put("coupon_type",couponType);
        paramStrs.put("coupon_id",couponId);
        trackEvent("APP_PUB_HOMEPAGESELECTED_ALBUM_SW", paramStrs);
    }
    /**
     * Sends the two-M name also used by trackDiscoverMovieListExposure, but goes through
     * trackEvent and has no list_num.
     */
    public static void trackDiscoverMovieTabExposure() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        trackEvent("PUB_HOMEPAGE_DISCOVERMMOVIE_SW", paramStrs);
    }

    /**
     * Also reached from trackActivityShow. The click below is reached from trackActivityClick.
     */
    public static void trackShoppingPlazaNewsExposure(String list_num, String plaza_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num", list_num);
        paramStrs.put("plaza_id", plaza_id);
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGESHOPPING_PLAZANEWS_SW", paramStrs);
    }
    public static void trackShoppingPlazaNewsClick(String list_num, String plaza_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num", list_num);
        paramStrs.put("plaza_id", plaza_id);
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGESHOPPING_PLAZANEWS", paramStrs);
    }

    /**
     * movie_id is not a map key. It goes into EventLogIds as film_id after the common ids are
     * refreshed, and stays there for later events.
     */
    public static void trackShoppingPlazaMovieExposure(String list_num, String plaza_id, String movie_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num", list_num);
        paramStrs.put("plaza_id", plaza_id);
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        EventLogIds.getInstance().setFilm_id(movie_id);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGESHOPPING_PLAZAMOVIE_SW", paramStrs);
    }
    public static void trackShoppingPlazaMovieClick(String list_num, String plaza_id, String movie_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num", list_num);
        paramStrs.put("plaza_id", plaza_id);
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        EventLogIds.getInstance().setFilm_id(movie_id);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGESHOPPING_PLAZAMOVIE", paramStrs);
    }

    public static void trackShoppingPlazaBrandExposure(String list_num, String plaza_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num", list_num);
        paramStrs.put("plaza_id", plaza_id);
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGESHOPPING_PLAZABRAND_SW", paramStrs);
    }
    public static void trackShoppingPlazaBrandClick(String list_num, String plaza_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num", list_num);
        paramStrs.put("plaza_id", plaza_id);
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGESHOPPING_PLAZABRAND", paramStrs);
    }

    /**
     * product_id goes into EventLogIds, while promotion_id stays in the map. The singleton keeps
     * the product id after the send.
     */
    public static void trackShoppingPlazaGoodsExposure(String list_num, String plaza_id, String product_id, String promotion_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num", list_num);
        paramStrs.put("plaza_id", plaza_id);
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramStrs.put("promotion_id", promotion_id);
        EventLogIds.getInstance().setProduct_id(product_id);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGESHOPPING_PLAZAGOODS_SW", paramStrs);
    }
    public static void trackShoppingPlazaGoodsClick(String list_num, String plaza_id, String product_id, String promotion_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num", list_num);
        paramStrs.put("plaza_id", plaza_id);
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramStrs.put("promotion_id", promotion_id);
        EventLogIds.getInstance().setProduct_id(product_id);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGESHOPPING_PLAZAGOODS", paramStrs);
    }

    /**
     * Both product_id and coupon_id go into EventLogIds; promotion_id is the map key.
     * trackFlashBuyShow and trackFlashBuyClick route here.
     */
    public static void trackShoppingPlazaPromotionExposure(String list_num, String plaza_id, String product_id, String promotion_id, String coupon_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num", list_num);
        paramStrs.put("plaza_id", plaza_id);
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramStrs.put("promotion_id", promotion_id);
        EventLogIds.getInstance().setProduct_id(product_id);
        EventLogIds.getInstance().setCouponId(coupon_id);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGESHOPPING_PLAZAPROMOTION_SW", paramStrs);
    }
    public static void trackShoppingPlazaPromotionClick(String list_num, String plaza_id, String product_id, String promotion_id, String coupon_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("list_num", list_num);
        paramStrs.put("plaza_id", plaza_id);
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramStrs.put("promotion_id", promotion_id);
        EventLogIds.getInstance().setProduct_id(product_id);
        EventLogIds.getInstance().setCouponId(coupon_id);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGESHOPPING_PLAZAPROMOTION", paramStrs);
    }

    /**
     * Poster and share clicks on the daily picture detail send arti_id with the city and phone,
     * directly through StatHelper.
     */
    public static void trackDailyPicPosterClick(String articleId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramStrs.put("arti_id",articleId);
        StatHelper.trackDefaultWithParams("APP_INFO_INFODAILYPICDETAIL_POSTER", paramStrs);
    }
    public static void trackDailyPicShareClick(String articleId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("arti_id",articleId);
        paramStrs.put("mobile",WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_INFO_INFODAILYPICDETAIL_SHARE",paramStrs);
    }
    /**
     * First and second activity helpers send arti_id through trackEvent, so the city and phone are
     * added there.
     */
    public static void trackFirstActivityExposure(String articleId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("arti_id",articleId);
        trackEvent("APP_PUB_HOMEPAGESELECTED_FIRSTACTIVITY_SW",paramStrs);
    }
    public static void trackFirstActivityClick(String articleId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("arti_id", articleId);
        trackEvent("APP_PUB_HOMEPAGESELECTED_FIRSTACTIVITY", paramStrs);
    }
    public static void trackSecondActivityExposure(String articleId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("arti_id",articleId);
        trackEvent("APP_PUB_HOMEPAGESELECTED_SECONDACTIVITY_SW",paramStrs);
    }
    public static void trackSecondActivityClick(String articleId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("arti_id", articleId);
        trackEvent("APP_PUB_HOMEPAGESELECTED_SECONDACTIVITY", paramStrs);
    }
    /**
     * page is stored as pre_page, the same key the coupon list and brand story list exposures use.
     */
    public static void trackCateTopicListExposure(String page) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("pre_page", page);
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_CATE_TOPIC_LIST_SW", paramStrs);
    }
    /**
     * This list uses the key article_id, not arti_id as the expert and promotion article helpers
     * do. listNum is an int here but a String in the brand story list.
     */
    public static void trackCateTopicListOutExposure(String articleId, int listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("article_id", articleId);
        paramStrs.put("list_num",String.valueOf(listNum));
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_CATE_TOPIC_LISTOUT_SW", paramStrs);
    }
    public static void trackCateTopicListClick(String articleId, int listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("article_id", articleId);
        paramStrs.put("list_num",String.valueOf(listNum));
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_CATE_TOPIC_LIST", paramStrs);
    }
    /**
     * page_url is a fixed string, and device_id comes from UDIDUtil with the application context.
     */
    public static void trackMapAchieveExposure() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("page_url", "wandaappfeifan://FoodRecord");
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("device_id", UDIDUtil.getUdid(AppContextHolder.getContext()));
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_CATE_MAP_ACHIEVE_SW", paramStrs);
    }
    /**
     * The milestone click sends the coupon keys, the device id, the city and the phone, plus a
     * page_url key.
     */
    public static void trackMapAchieveMilestoneClick(String couponId, String couponType) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("page_url", "page_url");
        paramStrs.put("coupon_id", couponId);
        paramStrs.put("coupon_type", couponType);

        paramStrs.put("location_city",currentCityName());
        paramStrs.put("device_id", UDIDUtil.getUdid(AppContextHolder.getContext()));
        paramStrs.put("mobile",WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_CATE_MAP_ACHIEVE_MILESTONE", paramStrs);
    }
    /**
     * Brand story list exposure keyed by pre_page. The out-exposure and click below use article_id
     * and a String list_num.
     */
    public static void trackBrandStoryListExposure(String page) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        paramStrs.put("pre_page", page);
        StatHelper.trackDefaultWithParams("APP_CATE_BRANDSTORY_LIST_SW", paramStrs);
    }
    public static void trackBrandStoryListOutExposure(String articleId, String listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("mobile",WandaAccountManager.getInstance().getUserPhone());
        paramStrs.put("list_num",listNum);
        paramStrs.put("article_id", articleId);
        StatHelper.trackDefaultWithParams("APP_CATE_BRANDSTORY_LISTOUT_SW", paramStrs);
    }
    public static void trackBrandStoryListClick(String articleId, String listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("mobile",WandaAccountManager.getInstance().getUserPhone());
        paramStrs.put("list_num",listNum);
        paramStrs.put("article_id", articleId);
        StatHelper.trackDefaultWithParams("APP_CATE_BRANDSTORY_LIST", paramStrs);
    }
    /**
     * Map rank shop and KOL helpers send store_id or author_id with the city and phone, directly
     * through StatHelper.
     */
    public static void trackMapRankShopExposure(String store_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("mobile",WandaAccountManager.getInstance().getUserPhone());
        paramStrs.put("store_id", store_id);
        StatHelper.trackDefaultWithParams("APP_CATE_MAP_RANK_SHOP_SW", paramStrs);
    }
    public static void trackMapRankShopClick(String store_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("mobile",WandaAccountManager.getInstance().getUserPhone());
        paramStrs.put("store_id", store_id);
        StatHelper.trackDefaultWithParams("APP_CATE_MAP_RANK_SHOP_CLICK", paramStrs);
    }
    public static void trackMapRankKolExposure(String author_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("mobile",WandaAccountManager.getInstance().getUserPhone());
        paramStrs.put("author_id", author_id);
        StatHelper.trackDefaultWithParams("APP_CATE_MAP_RANK_KOL_SW", paramStrs);
    }
    public static void trackMapRankKolClick(String author_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("mobile",WandaAccountManager.getInstance().getUserPhone());
        paramStrs.put("author_id", author_id);
        StatHelper.trackDefaultWithParams("APP_CATE_MAP_RANK_KOL_CLICK", paramStrs);
    }
    /**
     * The video list helpers send straight to StatHelper with no city or phone, unlike the map
     * helpers further down, which go through trackEvent.
     */
    public static void trackVideoListExposure() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        StatHelper.trackDefaultWithParams("APP_CATE_VIDEO_LIST_SW", paramStrs);
    }
    public static void trackVideoListOutExposure(String listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("list_num",listNum);
        StatHelper.trackDefaultWithParams("APP_CATE_VIDEO_LISTOUT_SW", paramStrs);
    }
    public static void trackVideoListClick(String listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("list_num",listNum);
        StatHelper.trackDefaultWithParams("APP_CATE_VIDEO_LIST", paramStrs);
    }
    public static void trackVideoListShareClick() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        StatHelper.trackDefaultWithParams("APP_CATE_VIDEO_LISTSHARE", paramStrs);
    }
    /**
     * Video detail exposure uses arti_id and the article keys. The mention click below uses
     * article_id plus the city and phone.
     */
    public static void trackVideoDetailExposure(String articleId, String articleType, String articleCategory) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("arti_id",articleId);
        paramStrs.put("arti_type",articleType);
        paramStrs.put("arti_category",articleCategory);
        StatHelper.trackDefaultWithParams("APP_CATE_VIDEO_DETAILSPAGE_SW", paramStrs);
    }
    public static void trackVideoDetailMentionClick(String articleId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("article_id", articleId);
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("mobile",WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_CATE_VIDEO_DETAILSPAGE_MENTION", paramStrs);
    }
    /**
     * Video click with the three article keys and no list_num.
     */
    public static void trackVideoClick(String articleId, String articleType, String articleCategory) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("arti_id",articleId);
        paramStrs.put("arti_type", articleType);
        paramStrs.put("arti_category", articleCategory);
        StatHelper.trackDefaultWithParams("APP_CATE_VIDEO", paramStrs);
    }
    /**
     * The map helpers from here go through trackEvent, so each event gets location_city and mobile
     * even when the local map is empty.
     */
    public static void trackMapSwitchExposure() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        trackEvent("APP_CATE_MAP_SW", paramStrs);
    }
    public static void trackMapAchieveClick() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        trackEvent("APP_CATE_MAP_ACHIEVE", paramStrs);
    }
    public static void trackMapRankClick() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        trackEvent("APP_CATE_MAP_RANK", paramStrs);
    }
    public static void trackMapKolExposure(String authorId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("author_id",authorId);
        trackEvent("APP_CATE_MAP_KOL_SW", paramStrs);
    }
    public static void trackMapKolClick(String authorId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("author_id", authorId);
        trackEvent("APP_CATE_MAP_KOL_CLICK", paramStrs);
    }
    /**
     * Shop card click carries the article keys and store_id. The shop and article clicks below
     * each carry one side of that.
     */
    public static void trackMapShopCardClick(String articleId, String articleType, String articleCategory, String storeId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("arti_id", articleId);
        paramStrs.put("arti_type",articleType);
        paramStrs.put("arti_category",articleCategory);
        paramStrs.put("store_id", storeId);
        trackEvent("APP_CATE_MAP_SHOPCARD", paramStrs);
    }
    public static void trackMapShopCardShopClick(String storeId) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("store_id",storeId);
        trackEvent("APP_CATE_MAP_SHOPCARD_SHOP", paramStrs);
    }
    public static void trackMapShopCardArticleClick(String articleId, String articleType, String articleCategory) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("arti_id", articleId);
        paramStrs.put("arti_type", articleType);
        paramStrs.put("arti_category",articleCategory);
        trackEvent("APP_CATE_MAP_SHOPCARD_ARTICLE", paramStrs);
    }
    public static void trackMapReplaceClick() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        trackEvent("APP_CATE_MAP_REPLACE", paramStrs);
    }
    /**
     * The redeem helpers send only the keys trackEvent adds, so the outcome is carried by the
     * event name alone.
     */
    public static void trackRedeemPopupNotAllowClick() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        trackEvent("APP_CATE_MAP_REDEEM_POPUP_NOTALLOW", paramStrs);
    }
    public static void trackRedeemPopupAllowClick() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        trackEvent("APP_CATE_MAP_REDEEM_POPUP_ALLOW", paramStrs);
    }
    public static void trackRedeemPopupSuccessClick() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        trackEvent("APP_CATE_MAP_REDEEM_POPUP_SUCCESS", paramStrs);
    }
    public static void trackRedeemPopupUnderstockClick() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        trackEvent("APP_CATE_MAP_REDEEM_POPUP_UNDERSTOCK", paramStrs);
    }
    public static void trackRedeemPopupFailedClick() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        trackEvent("APP_CATE_MAP_REDEEM_POPUP_FAILED", paramStrs);
    }
    public static void trackRedeemPopupLastDayClick() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        trackEvent("APP_CATE_MAP_REDEEM_POPUP_LASTDAY", paramStrs);
    }
    public static void trackRedeemConfirmClick() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        trackEvent("APP_CATE_MAP_REDEEM_CONFIRM", paramStrs);
    }
    public static void trackRedeemNotNowClick() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        trackEvent("APP_CATE_MAP_REDEEM_NOTNOW", paramStrs);
    }
    public static void trackRedeemServiceClick() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        trackEvent("APP_CATE_MAP_REDEEM_SERVICE", paramStrs);
    }
    /**
     * Takes the article type before the id, and number becomes list_num unshifted.
     */
    public static void trackEssayExposure(String articleType, String articleId, int number) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("arti_type",articleType);
        paramStrs.put("arti_id", articleId);
        paramStrs.put("list_num",String.valueOf(number));
        trackEvent("APP_PUB_HOMEPAGESELECTED_ESSAY_SW", paramStrs);
    }
    public static void trackEssayClick(String articleType, String articleId, int number) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("arti_type", articleType);
        paramStrs.put("arti_id",articleId);
        paramStrs.put("list_num",String.valueOf(number));
        trackEvent("APP_PUB_HOMEPAGESELECTED_ESSAY", paramStrs);
    }
    /**
     * Sends the int position as list_num through trackEvent.
     */
    public static void trackMoreDailyPicOldClick(int number) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("list_num", String.valueOf(number));
        trackEvent("APP_PUB_HOMEPAGESELECTED_MOREDAILYPICOLD", paramStrs);
    }
    /**
     * Like the promotion hot goods exposure, list_num is number + 1, so 0 becomes "1".
     */
    public static void trackPromotionBrandGoodsExposure(String productId, String brandId, int number) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("product_id", productId);
        paramStrs.put("brand_id",brandId);
        paramStrs.put("list_num",String.valueOf(number + 1));
        trackEvent("APP_PUB_HOMEPAGEPROMOTION_BRANDGOODS_SW", paramStrs);
    }
    public static void trackPromotionMoreBrandGoodsClick() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        trackEvent("APP_PUB_HOMEPAGEPROMOTION_MOREBRANDGOODS", paramStrs);
    }
    /**
     * The click also shifts number by one, so exposure and click of one row report the same
     * list_num.
     */
    public static void trackPromotionBrandGoodsClick(String productId, String brandId, int number) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("brand_id",brandId);
        paramStrs.put("list_num",String.valueOf(number + 1));
        paramStrs.put("product_id",productId);
        trackEvent("APP_PUB_HOMEPAGEPROMOTION_BRANDGOODS", paramStrs);
    }
    /**
     * The cate helpers add device_id from UDIDUtil alongside the city and phone, then go through
     * trackEvent, which puts location_city and mobile once more.
     */
    public static void trackCatePointExposure() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("device_id",UDIDUtil.getUdid(AppContextHolder.getContext()));
        paramStrs.put("mobile",WandaAccountManager.getInstance().getUserPhone());
        trackEvent("APP_PUB_HOMEPAGE_CATE_POINT_SW", paramStrs);
    }
    /**
     * id and type are stored under those plain names, and the int listNum is converted with
     * String.valueOf.
     */
    public static void trackCatePointClick(String id, String type, int listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("id",id);
        paramStrs.put("type",type);
        paramStrs.put("list_num", String.valueOf(listNum));
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("device_id",UDIDUtil.getUdid(AppContextHolder.getContext()));
        paramStrs.put("mobile",WandaAccountManager.getInstance().getUserPhone());
        trackEvent("APP_PUB_HOMEPAGE_CATE_POINT", paramStrs);
    }
    /**
     * Series exposure and click fill arti_type and arti_category with fixed literals, and the
     * caller's list_num string passes through.
     */
    public static void trackSeriesExposure(String articleId, String listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("arti_id", articleId);
        paramStrs.put("arti_type","");
        paramStrs.put("arti_category","");
        paramStrs.put("list_num", listNum);
        trackEvent("APP_PUB_HOMEPAGESELECTED_SERIES_SW",paramStrs);
    }
    public static void trackSeriesClick(String articleId, String listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("arti_id", articleId);
        paramStrs.put("arti_type","");
        paramStrs.put("arti_category","");
        paramStrs.put("list_num", listNum);
        trackEvent("APP_PUB_HOMEPAGESELECTED_SERIES",paramStrs);
    }
    /**
     * Cate discovery exposure and click differ only by event name.
     */
    public static void trackCateDiscoveryExposure() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("device_id",UDIDUtil.getUdid(AppContextHolder.getContext()));
        paramStrs.put("mobile",WandaAccountManager.getInstance().getUserPhone());
        trackEvent("APP_PUB_HOMEPAGE_CATE_DISCOVERY_SW", paramStrs);
    }
    public static void trackCateDiscoveryClick() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("device_id",UDIDUtil.getUdid(AppContextHolder.getContext()));
        paramStrs.put("mobile",WandaAccountManager.getInstance().getUserPhone());
        trackEvent("APP_PUB_HOMEPAGE_CATE_DISCOVERY", paramStrs);
    }
    public static void trackCateTopicExposure() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("device_id",UDIDUtil.getUdid(AppContextHolder.getContext()));
        paramStrs.put("mobile",WandaAccountManager.getInstance().getUserPhone());
        trackEvent("APP_PUB_HOMEPAGE_CATE_CATETOPIC_SW", paramStrs);
    }
    /**
     * topic_id plus the int list position, converted to a string.
     */
    public static void trackCateTopicItemClick(String topicId, int listNum) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("topic_id",topicId);
        paramStrs.put("list_num", String.valueOf(listNum));
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("device_id",UDIDUtil.getUdid(AppContextHolder.getContext()));
        paramStrs.put("mobile",WandaAccountManager.getInstance().getUserPhone());
        trackEvent("APP_PUB_HOMEPAGE_CATE_CATETOPIC", paramStrs);
    }
    /**
     * Ad banner click with the city, device id and phone.
     */
    public static void trackCateAdBannerClick() {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city",currentCityName());
        paramStrs.put("device_id",UDIDUtil.getUdid(AppContextHolder.getContext()));
        paramStrs.put("mobile",WandaAccountManager.getInstance().getUserPhone());
        trackEvent("APP_PUB_HOMEPAGE_CATE_ADBANNER", paramStrs);
    }

    // Shorter names used by the plaza rows of the shopping list.
    public static void trackActivityShow(String list_num, String plaza_id) {
        // Show maps to the exposure helper and Click to the click helper. Activity rows report as
        // plaza news events.
        trackShoppingPlazaNewsExposure(list_num, plaza_id);
    }
    public static void trackActivityClick(String list_num, String plaza_id) {
        trackShoppingPlazaNewsClick(list_num, plaza_id);
    }
    /**
     * Film rows report as plaza movie events, so the movie id ends up in EventLogIds as film_id.
     */
    public static void trackFilmShow(String list_num, String plaza_id, String movie_id) {
        trackShoppingPlazaMovieExposure(list_num, plaza_id, movie_id);
    }
    public static void trackFilmClick(String list_num, String plaza_id, String movie_id) {
        trackShoppingPlazaMovieClick(list_num, plaza_id, movie_id);
    }
    public static void trackBrandShow(String list_num, String plaza_id) {
        trackShoppingPlazaBrandExposure(list_num, plaza_id);
    }
    public static void trackBrandClick(String list_num, String plaza_id) {
        trackShoppingPlazaBrandClick(list_num, plaza_id);
    }
    /**
     * Flash buy rows report as plaza promotion events, with the product and coupon ids set in
     * EventLogIds.
     */
    public static void trackFlashBuyShow(String list_num, String plaza_id, String product_id, String promotion_id, String coupon_id) {
        trackShoppingPlazaPromotionExposure(list_num, plaza_id, product_id, promotion_id, coupon_id);
    }
    public static void trackFlashBuyClick(String list_num, String plaza_id, String product_id, String promotion_id, String coupon_id) {
        trackShoppingPlazaPromotionClick(list_num, plaza_id, product_id, promotion_id, coupon_id);
    }
    /**
     * Plaza entry click with the caller's type, list_num and item_id, plus the city and phone.
     */
    public static void trackPlazaEntryClick(String type, String list_num, String item_id) {
        HomeTrackUtils.recordCommonEventIds();
        HashMap paramStrs = new HashMap();
        paramStrs.put("location_city", currentCityName());
        paramStrs.put("type", type);
        paramStrs.put("list_num", list_num);
        paramStrs.put("item_id", item_id);
        paramStrs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGESHOPPING_PLAZAENTRY", paramStrs);
    }
}
