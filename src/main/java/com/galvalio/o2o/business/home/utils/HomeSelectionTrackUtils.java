/*
 * Sends analytics events for the home selection page and the daily-picture comment page. Each
 * public method refreshes the shared EventLogIds singleton through updateEventLogIds. It then
 * builds a new map holding the cached location city, the account phone under "mobile" and its own
 * item fields, and passes a fixed event key with that map to sendEvent. For the article,
 * movie-poster and promotion pairs, the exposure and click methods send the same fields; they
 * differ only in the key, and the exposure key ends in _SW. Positions arrive as strings and go
 * into list_num unchanged.
 */
package com.galvalio.o2o.business.home.utils;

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

public class HomeSelectionTrackUtils {

    /* 每日图文区曝光 */
    public static void trackDailyPicListShow(String listNum, String itemId, String articleType) {
        updateEventLogIds();
        Map<String, String> map = new HashMap<String, String>();
        // listNum is the exposure position as passed; the matching click event below does not send
        // list_num but adds arti_category instead.
        map.put("list_num", listNum);
        map.put("location_city", getLocationCity());
        map.put("arti_id", itemId);
        map.put("arti_type", articleType);
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        sendEvent("APP_PUB_HOMEPAGESELECTED_DAILYPICAREA_SW", map);
    }

    /* 每日图文区点击 */
    public static void trackDailyPicClick(String itemId, String articleType, String artiCategory) {
        updateEventLogIds();
        Map<String, String> map = new HashMap<String, String>();
        map.put("location_city", getLocationCity());
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        map.put("arti_id", itemId);
        map.put("arti_category", artiCategory);
        map.put("arti_type", articleType);
        sendEvent("APP_PUB_HOMEPAGESELECTED_DAILYPICAREA", map);
    }

    /* 广场区曝光 */
    public static void trackPlazaAreaShow(String listNum) {
        updateEventLogIds();
        Map<String, String> map = new HashMap<String, String>();
        map.put("location_city", getLocationCity());
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        // The plaza-area exposure carries only a position, with no item id.
        map.put("list_num", listNum);
        sendEvent("APP_PUB_HOMEPAGESELECTED_PLAZAAREA_SW", map);
    }

    /* 点击最近广场 */
    public static void trackNearestPlazaClick() {
        updateEventLogIds();
        Map<String, String> map = new HashMap<String, String>();
        map.put("location_city", getLocationCity());
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        // The nearest-plaza and more-plaza clicks send just location_city and mobile.
        sendEvent("APP_PUB_HOMEPAGESELECTED_NEARESTPLAZA", map);
    }

    /* 点击更多广场 */
    public static void trackMorePlazaClick() {
        updateEventLogIds();
        Map<String, String> map = new HashMap<String, String>();
        map.put("location_city", getLocationCity());
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        sendEvent("APP_PUB_HOMEPAGESELECTED_MOREPLAZA", map);
    }

    /* 内容精选区文章曝光 */

    public static void trackArticleAreaShow(String itemId, String articleType, String artiCategory, String index) {
        updateEventLogIds();
        Map<String, String> map = new HashMap<String, String>();
        map.put("location_city", getLocationCity());
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        map.put("arti_id", itemId);
        map.put("arti_category", artiCategory);
        // index is stored as list_num exactly as given, so callers decide whether positions start
        // at 0 or 1.
        map.put("list_num", index);
        map.put("arti_type", articleType);
        sendEvent("APP_PUB_HOMEPAGESELECTED_ARTICLEAREA_SW", map);
    }

    /* 点击内容精选区文章 */
    public static void trackArticleAreaClick(String itemId, String articleType, String artiCategory, String index) {
        updateEventLogIds();
        Map<String, String> map = new HashMap<String, String>();
        map.put("location_city", getLocationCity());
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        map.put("arti_id", itemId);
        map.put("arti_category", artiCategory);
        map.put("list_num", index);
        map.put("arti_type", articleType);
        sendEvent("APP_PUB_HOMEPAGESELECTED_ARTICLEAREA", map);
    }

    /* 电影海报曝光 */
    public static void trackMoviePosterShow(String itemId, String index) {
        updateEventLogIds();
        Map<String, String> map = new HashMap<String, String>();
        map.put("location_city", getLocationCity());
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        // The movie id goes under film_id, not arti_id, for both the poster exposure and the
        // click.
        map.put("film_id", itemId);
        map.put("list_num", index);
        sendEvent("APP_PUB_HOMEPAGESELECTED_MOVIEPOSTER_SW", map);
    }

    /* 点击电影海报 */
    public static void trackMoviePosterClick(String itemId, String index) {
        updateEventLogIds();
        Map<String, String> map = new HashMap<String, String>();
        map.put("location_city", getLocationCity());
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        map.put("film_id", itemId);
        map.put("list_num", index);
        sendEvent("APP_PUB_HOMEPAGESELECTED_MOVIEPOSTER", map);
    }

    /* 点击更多电影 */
    public static void trackMoreMovieClick(String index) {
        updateEventLogIds();
        Map<String, String> map = new HashMap<String, String>();
        map.put("location_city", getLocationCity());
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        // The more-movie click still records a position under list_num.
        map.put("list_num", index);
        sendEvent("APP_PUB_HOMEPAGESELECTED_MOREMOVIE", map);
    }

    /* 推广区曝光 */
    public static void trackPromotionAreaShow(String index) {
        updateEventLogIds();
        Map<String, String> map = new HashMap<String, String>();
        map.put("location_city", getLocationCity());
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        map.put("list_num", index);
        sendEvent("APP_PUB_HOMEPAGESELECTED_PROMOTIONAREA_SW", map);
    }

    /* 点击推广 */
    public static void trackPromotionClick(String index) {
        updateEventLogIds();
        Map<String, String> map = new HashMap<String, String>();
        map.put("location_city", getLocationCity());
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        map.put("list_num", index);
        sendEvent("APP_PUB_HOMEPAGESELECTED_PROMOTION", map);
    }

    /* 广告统计 */
    public static void trackAdShow(String impressionId, String index) {
        updateEventLogIds();
        Map<String, String> map = new HashMap<String, String>();
        map.put("location_city", getLocationCity());
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        // impressionId is written in camelCase, unlike the other keys, so reports must query it by
        // that exact spelling.
        map.put("impressionId", impressionId);
        map.put("list_num", index);
        // This key has no _SW suffix, and no separate click method exists for ads in this file.
        sendEvent("APP_PUB_HOMEPAGESELECTED_AD", map);
    }

    /* 发布评论 */
    public static void trackCommentRelease(String itemId, String articleType, String artiCategory) {
        updateEventLogIds();
        Map<String, String> map = new HashMap<String, String>();
        map.put("location_city", getLocationCity());
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        map.put("arti_id", itemId);
        map.put("arti_category", artiCategory);
        map.put("arti_type", articleType);
        // The comment events below share the article fields with the daily-picture click but use
        // APP_INFO keys.
        sendEvent("APP_INFO_INFODAILYPICCOMMENT_COMMENTRELEASE", map);
    }

    /* 评论页返回 */
    public static void trackCommentBack(String itemId, String articleType, String artiCategory) {
        updateEventLogIds();
        Map<String, String> map = new HashMap<String, String>();
        map.put("location_city", getLocationCity());
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        map.put("arti_id", itemId);
        map.put("arti_category", artiCategory);
        map.put("arti_type", articleType);
        sendEvent("APP_INFO_INFODAILYPICCOMMENT_BACK", map);
    }

    private static void sendEvent(String key, Map<String, String> map) {
        // Sole exit point for this file's events, so a change to how they are sent needs to be
        // made only here.
        StatHelper.trackDefaultWithParams(key, map);
    }

    /**
     * Same refresh as FoodItemStatUtils.updateEventLogIds: ids and the formatted current time are
     * rewritten before each event.
     */
    private static void updateEventLogIds() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        // Logged-out calls leave the stored user id untouched rather than clearing it.
        if (WandaAccountManager.getInstance().isLogin())
        {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
    }

    /**
     * Returns the cached city, or the BDLocation city when the cached one is null or empty, or
     * null when neither is available.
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
}
