/*
 * Builds analytics parameter maps for an article detail screen and hands each one to
 * StatHelper.trackDefaultWithParams under a fixed event name. The screen's areas include feed
 * reports, recommendations, modules, video and comments. Every track method calls addCommonParams
 * first. That call refreshes the shared EventLogIds singleton (city, plaza, platform user,
 * logged-in user, event time), then adds phone, location city, article id, type and a JSON tag
 * list to the map. Event-specific keys are put afterwards, and normalizeArticleType runs at the
 * end of addCommonParams, turning numeric article types into text labels.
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

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stateless: only static methods and no fields, so any screen can call it without an instance.
 */
@NBSInstrumented
public class ArticleStatTracker {

    /**
     * Exposure event with only the common keys; arti_id, arti_type and arti_category are present
     * only when id, type and tag are non-empty.
     */
    public static void trackArticleSw(String id,String type,ArrayList<String> tag){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_SW",params);
    }
	
    /**
     * Passes null id, type and tag so no article keys are added. blogId, refId and type are then
     * stored as given, nulls included, since HashMap accepts null values. The plain type key is
     * never normalized, because normalizeArticleType only reads arti_type.
     */
    public static void trackFeedReport(String blogId,String refId,String type){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params, null, null, null);
        params.put("blogId",blogId);
        params.put("refId",refId);
        params.put("type",type);
        StatHelper.trackDefaultWithParams("APP_PUB_FEED_REPORT_SW",params);
    }
    /**
     * Same parameter set as trackFeedReport, sent under the report submit click event.
     */
    public static void trackFeedReportSubmit(String blogId,String refId,String type){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params, null, null, null);
        params.put("blogId",blogId);
        params.put("refId",refId);
        params.put("type",type);
        StatHelper.trackDefaultWithParams("APP_PUB_FEED_REPORT_SUBMIT_CLICK",params);
    }
    /**
     * list_num is put after the common keys and passed through as the caller's string.
     */
    public static void trackArticlePicTag(String id,String type,ArrayList<String> tag,String list_num){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        params.put("list_num",list_num);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_PICTAG",params);
    }

    /**
     * The like, attention, author and comment events below carry only the common keys and differ
     * only in event name.
     */
    public static void trackArticleUserLike(String id,String type,ArrayList<String> tag){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_USERLIKE",params);
    }

    public static void trackArticleUserLikeMore(String id,String type,ArrayList<String> tag){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_USERLIKE_MORE",params);
    }

    public static void trackArticleAttention(String id,String type,ArrayList<String> tag){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_ATTENTION",params);
    }

    public static void trackArticleAuthor(String id,String type,ArrayList<String> tag){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_AUTHOR",params);
    }

    public static void trackArticleLike(String id,String type,ArrayList<String> tag){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_LIKE",params);
    }

    /**
     * refer is stored as given; trackArticleTitleShare builds the identical map under a different
     * event name.
     */
    public static void trackArticleShare(String id,String type,ArrayList<String> tag,String refer){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        params.put("refer",refer);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_SHARE",params);
    }

    /**
     * timeonpage is whatever string the caller formatted; no unit conversion happens here.
     */
    public static void trackArticleTimeOnPage(String id,String type,ArrayList<String> tag,String timeOnPage){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        params.put("timeonpage",timeOnPage);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_TIMEONPAGE",params);
    }

    public static void trackArticleTitleShare(String id,String type,ArrayList<String> tag,String refer){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        params.put("refer",refer);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_TITLE_SHARE",params);
    }

    public static void trackArticleCommentAuthor(String id,String type,ArrayList<String> tag){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_COMMENTS_AUTHOR",params);
    }

    public static void trackArticleCommentLike(String id,String type,ArrayList<String> tag){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_COMMENTS_LIKE",params);
    }

    public static void trackArticleCommentMore(String id,String type,ArrayList<String> tag){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_COMMENTS_MORE",params);
    }

    public static void trackArticleCommentReply(String id,String type,ArrayList<String> tag){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_COMMENTS_REPLY",params);
    }

    /**
     * Like the other id-based methods, this starts from a fresh map, so repeated calls share no
     * state except EventLogIds.
     */
    public static void trackRecomAreaLike(String id,String type,ArrayList<String> tag){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_RECOM_ARTICLEAREA_LIKE",params);
    }

    /**
     * Fills the caller's own map instead of a new one, so the caller sees the common keys
     * afterwards. Any mobile or location_city the caller put there is replaced. A caller arti_type
     * of "1" or "2" is still normalized, e.g. "1" becomes "pgc".
     */
    public static void trackRecomAreaAuthor(HashMap<String, String> params){
        addCommonParams(params,null,null,null);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_RECOM_ARTICLEAREA_AUTHOR",params);
    }

    /**
     * Same map handling as trackRecomAreaAuthor, sent as the recommendation area exposure event.
     */
    public static void trackRecomAreaSw(HashMap<String, String> params){
        addCommonParams(params,null,null,null);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_RECOM_ARTICLEAREA_SW",params);
    }

    /**
     * Same map handling as trackRecomAreaAuthor, sent as the recommendation area click event.
     */
    public static void trackRecomArea(HashMap<String, String> params){
        addCommonParams(params,null,null,null);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_RECOM_ARTICLEAREA",params);
    }

    /**
     * Module clicks add the module's own id key; each has a matching _SW exposure method below
     * with the same keys.
     */
    public static void trackModuleFlashBuy(String id,String type,ArrayList<String> tag,String product_id){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        params.put("product_id",product_id);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_MODULE_FLASHBUY",params);
    }

    public static void trackModuleFilm(String id,String type,ArrayList<String> tag,String film_id){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        params.put("film_id",film_id);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_MODULE_FILM",params);
    }

    public static void trackModuleCoupon(String id,String type,ArrayList<String> tag,String coupon_id){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        params.put("coupon_id",coupon_id);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_MODULE_COUPON",params);
    }

    public static void trackModuleFeed(String id,String type,ArrayList<String> tag){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_MODULE_FEED",params);
    }

    public static void trackModuleFlashBuySw(String id,String type,ArrayList<String> tag,String product_id){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        params.put("product_id",product_id);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_MODULE_FLASHBUY_SW",params);
    }

    public static void trackModuleFilmSw(String id,String type,ArrayList<String> tag,String film_id){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        params.put("film_id",film_id);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_MODULE_FILM_SW",params);
    }

    public static void trackModuleCouponSw(String id,String type,ArrayList<String> tag,String coupon_id){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        params.put("coupon_id",coupon_id);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_MODULE_COUPON_SW",params);
    }

    /**
     * Both page_url and refer are added after the common keys; a null value is stored as null.
     */
    public static void trackOutsourceLink(String id,String type,ArrayList<String> tag,String page_url,String refer){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        params.put("page_url",page_url);
        params.put("refer",refer);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_OUTSOURCE_LINK",params);
    }

    /**
     * Video click; trackVideoSw sends the same keys for the exposure event.
     */
    public static void trackVideo(String id,String type,ArrayList<String> tag){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_VIDEO",params);
    }

    public static void trackVideoSw(String id,String type,ArrayList<String> tag){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_VIDEO_SW",params);
    }
    public static void trackModuleStore(String id,String type,ArrayList<String> tag,String store_id){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        params.put("store_id",store_id);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_MODULE_STORE",params);
    }

    public static void trackModuleStoreSw(String id,String type,ArrayList<String> tag,String store_id){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        params.put("store_id",store_id);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_MODULE_STORE_SW",params);
    }

    /**
     * Collection event with only the common keys.
     */
    public static void trackCollection(String id,String type,ArrayList<String> tag){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_COLLECTION",params);
    }

    /**
     * Exposure counterpart of trackModuleFeed with the same keys.
     */
    public static void trackModuleFeedSw(String id,String type,ArrayList<String> tag){
        HashMap<String,String> params = new HashMap<>();
        addCommonParams(params,id,type,tag);
        StatHelper.trackDefaultWithParams("APP_ARTICLE_DETAIL_MODULE_FEED_SW",params);
    }

    /**
     * The raw HashMap parameter lets both freshly built maps and the caller maps of the
     * recommendation methods pass in. EventLogIds is updated before the map is touched, so every
     * event carries ids read at call time rather than when the screen was created.
     */
    private static void addCommonParams(HashMap params,String id,String type,ArrayList<String> tag){
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());

        // user_id is only written while logged in; when logged out the singleton keeps whatever
        // value it held before.
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        // Event time is the current clock formatted by DateFormatUtils, taken per call.
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatDateTime(System.currentTimeMillis()));

        // The phone key appears only for a logged-in user, so logged-out events have no mobile key
        // at all.
        if (WandaAccountManager.getInstance().isLogin()) {
            params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        }
        // May store null when no cached location yields a city.
        params.put("location_city", getCurrentCity());
        // TextUtils.isEmpty treats null and "" alike, so either leaves arti_id absent.
        if(!TextUtils.isEmpty(id)){
            params.put("arti_id",id);
        }
        if(!TextUtils.isEmpty(type)){
            params.put("arti_type",type);
        }
        // Tags are serialized only when CollectionUtils.isEmpty reports the list as non-empty.
        if(!CollectionUtils.isEmpty(tag)){
            try {
                Gson gson = GsonProvider.getGson();
                // For a non-null Gson instance this test is true, so serialization goes through
                // NBSGsonInstrumentation.toJson.
                if (!(gson instanceof Gson))
                {
                    // Gson writes a string list as a JSON array, e.g. ["food","movie"] becomes the
                    // text ["food","movie"].
                    params.put("arti_category", gson.toJson(tag));
                } else
                {
                    params.put("arti_category",
                            NBSGsonInstrumentation.toJson(gson, tag));
                }
            } catch (Exception e) {
                // If serialization throws, the list object itself is stored under arti_category
                // instead of a JSON string.
                params.put("arti_category",tag);
            }
        }
        // Runs last so that arti_type from either the type argument or a caller-supplied map is
        // mapped.
        normalizeArticleType(params);
    }

    /**
     * Maps arti_type "1" to "pgc" and "2" to "ugc"; any other value, or a missing key, is left
     * unchanged, and a null map is ignored.
     */
    public static void normalizeArticleType(HashMap<String,String> map){
        if(map != null){
            String articleType = map.get("arti_type");
            if("1".equals(articleType)){
                map.put("arti_type","pgc");
            } else if("2".equals(articleType)){
                map.put("arti_type","ugc");
            }
        }

    }

    /**
     * Prefers the city on the cached location; an empty city falls back to the BDLocation attached
     * to it.
     */
    private static String getCurrentCity() {
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            String city = location.getCity();
            if (!TextUtils.isEmpty(city))
                return city;
            BDLocation bdLocation = location.getBdLocation();
            if (bdLocation != null)
                return bdLocation.getCity();
        }
        // Null when there is no cached location; HashMap accepts the null value, so location_city
        // is still present.
        return null;
    }
	
}
