/*
 * Builds and sends analytics events for the feed, original-tab ad and topic screens. Each public
 * track method fills a string map with event-specific keys plus the user's phone and current city,
 * then passes it with a fixed event name to StatHelper.trackDefaultWithParams. Most methods first
 * refresh the shared EventLogIds singleton with the current city, plaza, platform user id, user id
 * (when logged in) and a formatted timestamp, so that state is current when the event is sent. The
 * article-list methods get the same refresh through putArticleParams, which also adds optional
 * article fields and rewrites numeric article types through normalizeArtiType. The city comes from
 * the cached location through getCurrentCity.
 */
package com.galvalio.o2o.business.home2.utils;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.GsonProvider;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class HomeStatUtils {

    /**
     * Refreshes EventLogIds first, so the exposure carries the time of this call. impressionId is
     * stored as given, and HashMap accepts it even when it is null.
     */
    public static void trackOriginalTabAdExposure(String impressionId) {
        fillEventLogIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("impressionId", impressionId);
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        params.put("location_city", getCurrentCity());
        StatHelper.trackDefaultWithParams("APP_PUB_FEED_ORIGINALTAB_AD_SW",params);
    }

    /**
     * Builds the same parameter set as the exposure method. Only the event name differs, and that
     * name is what separates a click from an exposure.
     */
    public static void trackOriginalTabAdClick(String impressionId) {
        fillEventLogIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("impressionId", impressionId);
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        params.put("location_city", getCurrentCity());
        StatHelper.trackDefaultWithParams("APP_PUB_FEED_ORIGINALTAB_AD",params);
    }

    /**
     * refer is passed through unchanged. Unlike the other topic-detail events, no topic_id is
     * added here.
     */
    public static void trackTopicDetailShare(String refer) {
        fillEventLogIds();

        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        params.put("location_city", getCurrentCity());
        params.put("refer",refer);

        StatHelper.trackDefaultWithParams("APP_TOPIC_DETAIL_SHARE",params);
    }

    /**
     * This method does not call fillEventLogIds itself. putArticleParams performs the same
     * EventLogIds refresh, so the shared ids are still current before the event is sent.
     */
    public static void trackTopicAllArticleExposure(String artiId, String artiType, List<String> categories, String topicId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("topic_id", topicId);
        // Adds mobile only for a logged-in user and always adds location_city. It adds arti_id,
        // arti_type and arti_category only when they are non-empty. For example, artiType "2" ends
        // up as "ugc" in the map.
        putArticleParams(params, artiId, artiType, categories);
        StatHelper.trackDefaultWithParams("APP_PUB_FEED_TOPIC_ALL_ARTICLE_SW", params);
    }

    /**
     * Takes the same inputs and builds the same map as trackTopicAllArticleExposure. Only the
     * event name differs.
     */
    public static void trackTopicAllArticleClick(String artiId, String artiType, List<String> categories, String topicId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("topic_id", topicId);
        putArticleParams(params, artiId, artiType, categories);
        StatHelper.trackDefaultWithParams("APP_PUB_FEED_TOPIC_ALL_ARTICLE", params);
    }

    /**
     * Carries no topic id, only phone and city, because the event is not tied to any one topic.
     */
    public static void trackTopicAllEntryClick() {
        fillEventLogIds();

        HashMap<String, String> tagParams = new HashMap<>();
        tagParams.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        tagParams.put("location_city", getCurrentCity());
        StatHelper.trackDefaultWithParams("APP_PUB_FEED_TOPIC_ALL", tagParams);
    }

    /**
     * Puts topic_id first; mobile and location_city are added after it. A null topicId is stored
     * as a null value rather than being skipped.
     */
    public static void trackTopicDetailExposure(String topicId) {
        fillEventLogIds();

        HashMap<String, String> tagParams = new HashMap<>();
        tagParams.put("topic_id", topicId);
        tagParams.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        tagParams.put("location_city", getCurrentCity());
        StatHelper.trackDefaultWithParams("APP_TOPIC_DETAIL_SW", tagParams);
    }

    public static void trackTopicAllExposure() {
        fillEventLogIds();

        HashMap<String, String> tagParams = new HashMap<>();
        tagParams.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        tagParams.put("location_city", getCurrentCity());
        StatHelper.trackDefaultWithParams("APP_PUB_FEED_TOPIC_ALL_SW", tagParams);
    }

    /**
     * Builds the same map as trackTopicDetailFollowClick. The two differ only in event name.
     */
    public static void trackTopicAllFollowClick(String topicId) {
        fillEventLogIds();

        HashMap<String, String> tagParams = new HashMap<>();
        tagParams.put("topic_id", topicId);
        tagParams.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        tagParams.put("location_city", getCurrentCity());
        StatHelper.trackDefaultWithParams("APP_PUB_FEED_TOPIC_ALL_FOLLOW_CLICK", tagParams);
    }

    public static void trackTopicDetailFollowClick(String topicId) {
        fillEventLogIds();

        HashMap<String, String> tagParams = new HashMap<>();
        tagParams.put("topic_id", topicId);
        tagParams.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        tagParams.put("location_city", getCurrentCity());
        StatHelper.trackDefaultWithParams("APP_TOPIC_DETAIL_FOLLOW", tagParams);
    }

    public static void trackTopicDetailPublishClick(String topicId) {
        fillEventLogIds();

        HashMap<String, String> tagParams = new HashMap<>();
        tagParams.put("topic_id", topicId);
        tagParams.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        tagParams.put("location_city", getCurrentCity());
        StatHelper.trackDefaultWithParams("APP_TOPIC_DETAIL_PUBLISH", tagParams);
    }

    /**
     * A caller-supplied map is filled in place. After the call it also holds topic_id, mobile and
     * location_city, and any values the caller had under those keys are overwritten. A null map is
     * replaced by a fresh one, so null is accepted.
     */
    public static void trackTopicDetailFeedClick(String topicId, HashMap<String, String> tagParams) {
        fillEventLogIds();

        if(tagParams==null)tagParams=new HashMap<>();

        tagParams.put("topic_id", topicId);
        tagParams.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        tagParams.put("location_city", getCurrentCity());
        StatHelper.trackDefaultWithParams("APP_TOPIC_DETAIL_FEED", tagParams);
    }

    /**
     * Works like trackTopicDetailFeedClick, including the in-place update of the caller's map, but
     * sends the exposure event name.
     */
    public static void trackTopicDetailFeedExposure(String topicId, HashMap<String, String> tagParams) {
        fillEventLogIds();

        if(tagParams==null)tagParams=new HashMap<>();

        tagParams.put("topic_id", topicId);
        tagParams.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        tagParams.put("location_city", getCurrentCity());
        StatHelper.trackDefaultWithParams("APP_TOPIC_DETAIL_FEED_SW", tagParams);

    }

    /**
     * Sends the same map as trackTopicDetailSortTimeClick and trackTopicDetailSortDistanceClick.
     * The three differ only in the event-name suffix.
     */
    public static void trackTopicDetailSortComprehensiveClick(String topicId) {
        fillEventLogIds();

        HashMap<String, String> tagParams = new HashMap<>();
        tagParams.put("topic_id", topicId);
        tagParams.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        tagParams.put("location_city", getCurrentCity());
        StatHelper.trackDefaultWithParams("APP_TOPIC_DETAIL_FEEDSORT_COMPREHENSIVE", tagParams);
    }

    public static void trackTopicDetailSortTimeClick(String topicId) {
        fillEventLogIds();

        HashMap<String, String> tagParams = new HashMap<>();
        tagParams.put("topic_id", topicId);
        tagParams.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        tagParams.put("location_city", getCurrentCity());
        StatHelper.trackDefaultWithParams("APP_TOPIC_DETAIL_FEEDSORT_TIME", tagParams);
    }

    public static void trackTopicDetailSortDistanceClick(String topicId) {
        fillEventLogIds();

        HashMap<String, String> tagParams = new HashMap<>();
        tagParams.put("topic_id", topicId);
        tagParams.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        tagParams.put("location_city", getCurrentCity());
        StatHelper.trackDefaultWithParams("APP_TOPIC_DETAIL_FEEDSORT_DISTANCE", tagParams);
    }

    /**
     * Writes to the process-wide EventLogIds singleton, not to the event map. The track methods
     * call it before building the map, so the singleton already holds the current city, plaza,
     * user and time when trackDefaultWithParams runs.
     */
    private static void fillEventLogIds() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        // When logged out, user_id is left untouched here, whereas puid is set on every call.
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        // The timestamp is taken when this method runs, before the map is built.
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
    }

    /**
     * params is a raw HashMap. This lets arti_category hold either a JSON string or, if
     * serialisation throws, the List itself.
     */
    private static void putArticleParams(HashMap params, String artiId, String artiType, List<String> categories) {
        // Repeats the EventLogIds refresh of fillEventLogIds, so the article events that call only
        // this method still update the shared ids.
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));

        // mobile is added only for a logged-in user here, whereas the other track methods add it
        // unconditionally.
        if(WandaAccountManager.getInstance().isLogin()){
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        params.put("location_city", getCurrentCity());
        // TextUtils.isEmpty treats null and "" alike, so a missing id or type leaves the key out
        // instead of storing an empty value.
        if (!TextUtils.isEmpty(artiId)) {
            params.put("arti_id", artiId);
        }
        if (!TextUtils.isEmpty(artiType)) {
            params.put("arti_type",artiType);
        }
        // Categories are sent as a JSON array string. For example, a list of "food" and "movie"
        // becomes ["food","movie"]. When CollectionUtils.isEmpty reports the list empty,
        // arti_category is omitted.
        if (!CollectionUtils.isEmpty(categories)) {
            try {
                Gson gson = GsonProvider.getGson();
                params.put("arti_category", !(gson instanceof Gson) ? gson.toJson(categories) : NBSGsonInstrumentation.toJson(gson, categories));
            }catch (Exception e){
                params.put("arti_category",categories);
            }
        }

        // Runs last so that a numeric arti_type put above is rewritten; for example, "1" becomes
        // "pgc". When artiType was empty there is no arti_type key and nothing changes.
        normalizeArtiType(params);
    }

    /**
     * 将文章类型 "1"/"2" 转换为 "pgc"/"ugc"
     */
    public static void normalizeArtiType(HashMap<String, String> params){
        // A null map is ignored. Any arti_type other than "1" or "2", including a missing key,
        // stays as it is.
        if (params != null) {
            String artiType = params.get("arti_type");
            if("1".equals(artiType)){
                params.put("arti_type", "pgc");
            } else if("2".equals(artiType)){
                params.put("arti_type", "ugc");
            }
        }
    }

    /**
     * Prefers the city of the cached GalvalioLocation. If that is null or empty, it falls back to
     * the BDLocation city, which may itself be null or empty. It returns null when nothing is
     * cached or there is no BDLocation, and location_city is then stored as null.
     */
    private static String getCurrentCity(){
        String city = null;
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if(location != null){
            city = location.getCity();
            if(!TextUtils.isEmpty(city)){
                return city;
            } else {
                BDLocation bdLocation = location.getBdLocation();
                if(bdLocation != null) {
                    return bdLocation.getCity();
                }
            }
        }

        return null;
    }
}
