/*
 * Reports category views, tag views and article or topic actions to StatHelper, each under its own
 * fixed event name. Every category and tag method passes a new map through addCommonParams first,
 * which refreshes the shared EventLogIds singleton with city, plaza, platform user, logged-in user
 * and event time, then adds the phone number of a logged-in user and the location city to the map.
 * The article and topic methods send only the id they are given and skip that step.
 * trackTopicClick and trackFollowClick forward to the recommend-topic methods, so each pair sends
 * the same event.
 */
package com.galvalio.o2o.business.home2.utils;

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

public class PubCategoryStats {

    /**
     * Category and tag methods differ only in event name; a new one must call addCommonParams
     * before sending so EventLogIds and the map are filled first.
     */
    public static void trackCategoryTopic() {
        HashMap<String, String> params = new HashMap<>();
        addCommonParams(params);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_TOPIC", params);
    }

    public static void trackCategoryList() {
        HashMap<String, String> params = new HashMap<>();
        addCommonParams(params);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_LIST", params);
    }

    public static void trackCategoryDoyen() {
        HashMap<String, String> params = new HashMap<>();
        addCommonParams(params);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_DOYEN", params);
    }

    public static void trackCategorySeminar() {
        HashMap<String, String> params = new HashMap<>();
        addCommonParams(params);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_SEMINAR", params);
    }

    /**
     * Tag events follow the same pattern, one fixed event name per tag.
     */
    public static void trackTagRecommend() {
        HashMap<String, String> params = new HashMap<>();
        addCommonParams(params);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_TAG_RECOMMEND", params);
    }

    public static void trackTagFood() {
        HashMap<String, String> params = new HashMap<>();
        addCommonParams(params);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_TAG_FOOD", params);
    }

    public static void trackTagTrip() {
        HashMap<String, String> params = new HashMap<>();
        addCommonParams(params);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_TAG_TRIP", params);
    }

    public static void trackTagLife() {
        HashMap<String, String> params = new HashMap<>();
        addCommonParams(params);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_TAG_LIFE", params);
    }

    public static void trackTagEntertainment() {
        HashMap<String, String> params = new HashMap<>();
        addCommonParams(params);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_TAG_ENTERTAINMENT", params);
    }

    public static void trackTagFashion() {
        HashMap<String, String> params = new HashMap<>();
        addCommonParams(params);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_TAG_FASHION", params);
    }

    public static void trackTagHealth() {
        HashMap<String, String> params = new HashMap<>();
        addCommonParams(params);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_TAG_HEALTH", params);
    }

    public static void trackTagChild() {
        HashMap<String, String> params = new HashMap<>();
        addCommonParams(params);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_TAG_CHILD", params);
    }

    public static void trackTagBeauty() {
        HashMap<String, String> params = new HashMap<>();
        addCommonParams(params);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_TAG_BEAUTY", params);
    }

    public static void trackTagMovie() {
        HashMap<String, String> params = new HashMap<>();
        addCommonParams(params);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_TAG_MOVIE", params);
    }

    public static void trackTagEmotion() {
        HashMap<String, String> params = new HashMap<>();
        addCommonParams(params);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_TAG_EMOTION", params);
    }

    public static void trackTagStar() {
        HashMap<String, String> params = new HashMap<>();
        addCommonParams(params);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_TAG_STAR", params);
    }

    public static void trackTagVote() {
        HashMap<String, String> params = new HashMap<>();
        addCommonParams(params);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_TAG_VOTE", params);
    }

    public static void trackTagShopping() {
        HashMap<String, String> params = new HashMap<>();
        addCommonParams(params);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_TAG_SHOPPING", params);
    }

    public static void trackTagBrand() {
        HashMap<String, String> params = new HashMap<>();
        addCommonParams(params);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_TAG_BRAND", params);
    }

    /**
     * Article events carry only arti_id; EventLogIds is not refreshed here, and neither mobile nor
     * location_city is added.
     */
    public static void trackArticleSwipe(String articleId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("arti_id", articleId);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_ARTICLE_SW", params);
    }

    public static void trackArticleClick(String articleId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("arti_id", articleId);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_ARTICLE_CLICK", params);
    }

    public static void trackArticleAttentionClick(String articleId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("arti_id", articleId);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_ARTICLEATTENTION_CLICK", params);
    }

    public static void trackArticleAuthorClick(String articleId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("arti_id", articleId);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_ARTICLEAUTHOR_CLICK", params);
    }

    /**
     * Topic events carry only topic_id and skip the common parameters in the same way.
     */
    public static void trackRecommendTopicClick(String topicId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("topic_id", topicId);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_RTOPIC_CLICK", params);
    }

    public static void trackTopicClick(String topicId) {
        // Alias for the recommend-topic click, sending the same event name.
        trackRecommendTopicClick(topicId);
    }

    public static void trackRecommendTopicAttentionClick(String topicId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("topic_id", topicId);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_RTOPICATTENTION_CLICK", params);
    }

    public static void trackFollowClick(String topicId) {
        // Alias for the recommend-topic follow click, sending the same event name.
        trackRecommendTopicAttentionClick(topicId);
    }

    public static void trackRecommendTopicSwipe(String topicId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("topic_id", topicId);
        StatHelper.trackDefaultWithParams("APP_PUB_CATEGORY_RTOPIC_SW", params);
    }

    /**
     * Takes a raw HashMap; only String keys and values are put into it here.
     */
    private static void addCommonParams(HashMap params) {
        // City, plaza and platform user are written on every call, whether or not anyone is logged
        // in.
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        // user_id is written only when logged in; otherwise whatever EventLogIds already holds is
        // left unchanged.
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        // Event time is taken when the parameters are built, just before the event is sent.
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
        // mobile is added only for a logged-in user, so guest events have no mobile key.
        if (WandaAccountManager.getInstance().isLogin()) {
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        // location_city is always put, with a null value when no city can be found.
        params.put("location_city", getLocationCity());
    }

    /**
     * Prefers the stored location's own city, falls back to its Baidu location's city, and returns
     * null when neither location exists.
     */
    private static String getLocationCity() {
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            String city = location.getCity();
            if (!TextUtils.isEmpty(city)) {
                return city;
            }
            BDLocation bDLocation = location.getBdLocation();
            if (bDLocation != null) {
                // Returned as is, even if the Baidu city is itself empty or null.
                return bDLocation.getCity();
            }
        }
        return null;
    }

}
