/*
 * Sends analytics events for the home feed, article publishing, search and the film home page
 * through StatHelper. Each public method first calls fillCommonEventIds to stamp the shared
 * EventLogIds singleton with city, plaza, user ids and the current time. It then builds a
 * parameter map and sends it under a fixed event name. Most maps carry location_city from
 * getLocationCity; some also add the user's phone as mobile, or an item id. The film
 * recommendation methods put store or film ids on EventLogIds instead of in the map, and the
 * article-area methods forward a map the caller built.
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

public class HomeStatTracker2 {

    /**
     * fillCommonEventIds runs before the map is built so that the EventLogIds singleton already
     * holds this moment's city, plaza, ids and time when StatHelper is called; every tracker
     * method here keeps that order.
     */
    public static void logPhotoLightCancelClick() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        // location_city can be null when there is no cached location or it has no city; HashMap
        // accepts the null value and it is passed on as is.
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_PUB_FEED_PHOTO_LIGHT_CANCEL_CLICK", params);
    }

    public static void logPhotoLightOkClick() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_PUB_FEED_PHOTO_LIGHT_OK_CLICK", params);
    }

    public static void logPhotoCutCancelClick() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_PUB_FEED_PHOTO_CUT_CANCEL_CLICK", params);
    }

    public static void logPhotoCutOkClick() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_PUB_FEED_PHOTO_CUT_OK_CLICK", params);
    }

    public static void logPhotoCutGoOnClick() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_PUB_FEED_PHOTO_CUT_GOON_CLICK", params);
    }

    /**
     * The photo light and cut events above and these two switch events all send a map holding only
     * location_city; only the event name tells them apart.
     */
    public static void logPhotoCutSwitch() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_PUB_FEED_PHOTO_CUT_SW", params);
    }

    public static void logPhotoLightSwitch() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_PUB_FEED_PHOTO_LIGHT_SW", params);
    }

    /**
     * listnum becomes text by string concatenation, so position 3 is sent as list_num "3"; any
     * int, negative included, passes through unchecked.
     */
    public static void logRecomAuthorAttention(int listnum) {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        params.put("list_num", listnum + "");
        StatHelper.trackDefaultWithParams("APP_PUB_FEED_METAB_RECOMAUTHOR_ATTENTION", params);
    }

    public static void logRecomAuthorAttentionSwitch() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_PUB_FEED_METAB_RECOMAUTHOR_ATTENTION_SW", params);
    }

    /**
     * The three pictag events, the publish back, send and address events, the my-feed event and
     * the feed search event all send only location_city.
     */
    public static void logPublishPictagPrice() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_ARTICLE_PUBLISH_PICTAG_PRICE", params);
    }

    public static void logPublishPictagAddress() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_ARTICLE_PUBLISH_PICTAG_ADDRESS", params);
    }

    public static void logPublishPictagDone() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_ARTICLE_PUBLISH_PICTAG_DONE", params);
    }

    /**
     * timeonpage is sent exactly as the caller formatted it; the order of the two puts carries no
     * meaning in a HashMap.
     */
    public static void logPublishTimeOnPage(String timeonpage) {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("timeonpage", timeonpage);
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_ARTICLE_PUBLISH_TIMEONPAGE", params);
    }

    /**
     * Besides location_city this adds mobile, read from the account manager at call time, so it
     * holds whatever getUserPhone returns at that moment, logged in or not.
     */
    public static void logSearchSwitch() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_PUB_SEARCH_SW", params);
    }

    public static void logPublishBack() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_ARTICLE_PUBLISH_BACK", params);
    }

    public static void logPublishSend() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_ARTICLE_PUBLISH_SEND", params);
    }

    public static void logMyFeedPublish() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_MY_FEED_PUBLISH", params);
    }

    public static void logPublishAddress() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_ARTICLE_PUBLISH_ADDRESS", params);
    }

    public static void logSearchFeed() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_PUB_SEARCH_FEED", params);
    }

    /**
     * The film id goes into the map under film_id here, unlike logFilmRecomMovie, which puts it on
     * EventLogIds instead.
     */
    public static void logSearchFilm(String film_id) {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("film_id", film_id);
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_PUB_SEARCH_FILM", params);
    }

    /**
     * coupon_id is taken straight from the caller, null included.
     */
    public static void logSearchCoupon(String couponId) {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("coupon_id", couponId);
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_PUB_SEARCH_COUPON", params);
    }

    /**
     * The flash-buy id is reported under the same product_id key that logSearchGoods uses, so only
     * the event name separates flash buys from goods.
     */
    public static void logSearchFlashBuy(String flashbuyId) {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", flashbuyId);
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_PUB_SEARCH_FLASHBUY", params);
    }

    public static void logSearchGoods(String productId) {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", productId);
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_PUB_SEARCH_GOODS", params);
    }

    /**
     * topic_id is put as given, before location_city is added.
     */
    public static void logSearchTopic(String topicId) {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("topic_id", topicId);
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_PUB_SEARCH_TOPIC", params);
    }

    /**
     * The publish switch, the three tab events and the editor events down to logPublishSticker all
     * send both location_city and mobile.
     */
    public static void logPublishSwitch() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_ARTICLE_PUBLISH_SW", params);
    }

    public static void logOriginalTabSwitch() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_PUB_FEED_ORIGINAL_TAB_SW", params);
    }

    public static void logAttentionTabSwitch() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_PUB_FEED_ATTENTION_TAB_SW", params);
    }

    /**
     * logMeTab and logMeTabSwitch build identical maps and differ only in event name.
     */
    public static void logMeTab() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_PUB_FEED_ME_TAB", params);
    }

    public static void logMeTabSwitch() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_PUB_FEED_ME_TAB_SW", params);
    }

    public static void logPublishTitle() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_ARTICLE_PUBLISH_TITLE", params);
    }

    public static void logPublishContent() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_ARTICLE_PUBLISH_CONTENT", params);
    }

    public static void logPublishPhoto() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_ARTICLE_PUBLISH_PHOTO", params);
    }

    public static void logPublishFilter() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_ARTICLE_PUBLISH_FILTER", params);
    }

    public static void logPublishSticker() {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getLocationCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("APP_ARTICLE_PUBLISH_STICKER", params);
    }

    /**
     * No map is built and null is passed as the parameters, so this event and the cinema-more
     * event carry neither location_city nor mobile.
     */
    public static void logFilmRecomMovieMore() {
        fillCommonEventIds();
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_FILM_RECOM_MOVIE_MORE", null);
    }

    public static void logFilmRecomCinemaMore() {
        fillCommonEventIds();
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_FILM_RECOM_CINEMA_MORE", null);
    }

    /**
     * The store id is put on the shared EventLogIds singleton rather than in the map, and like the
     * fields from fillCommonEventIds it is set before trackDefaultWithParams is called; list_num
     * is the caller's string unchanged.
     */
    public static void logFilmRecomCinema(String storeid,String listnum) {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("list_num", listnum);
        EventLogIds.getInstance().setStoreId(storeid);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_FILM_RECOM_CINEMA", params);
    }

    /**
     * Same store-id handling as logFilmRecomCinema; nothing in this class clears the store id
     * afterwards, so it stays on the singleton after the call.
     */
    public static void logFilmRecomCinemaSwitch(String storeid,String listnum) {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("list_num", listnum);
        EventLogIds.getInstance().setStoreId(storeid);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_FILM_RECOM_CINEMA_SW", params);
    }

    /**
     * The film id goes to EventLogIds through setFilm_id, not into the map, and these four
     * recommendation events add no location_city.
     */
    public static void logFilmRecomMovie(String filmid,String listnum) {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("list_num", listnum);
        EventLogIds.getInstance().setFilm_id(filmid);

        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_FILM_RECOM_MOVIE", params);
    }

    public static void logFilmRecomMovieSwitch(String filmid,String listnum) {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("list_num", listnum);
        EventLogIds.getInstance().setFilm_id(filmid);
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_FILM_RECOM_MOVIE_SW", params);
    }


    /**
     * The caller builds the whole map and it is forwarded without location_city or mobile, so any
     * such field must already be in it.
     */
    public static void logFilmArticleAreaLike(HashMap params) {
        fillCommonEventIds();
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_FILM_ARTICLEAREA_LIKE", params);
    }

    public static void logFilmArticleAreaAuthor(HashMap params) {
        fillCommonEventIds();
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_FILM_ARTICLEAREA_AUTHOR", params);
    }
    /**
     * The article-area switch event follows the same pass-through rule as the like and author
     * events.
     */
    public static void logFilmArticleAreaSwitch(HashMap params) {
        fillCommonEventIds();
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_FILM_ARTICLEAREA_SW", params);
    }

    public static void logFilmArticleArea(HashMap params) {
        fillCommonEventIds();
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_FILM_ARTICLEAREA", params);
    }

    /**
     * mobile and location_city are written into the caller's own map, so the caller sees them
     * afterwards, and a null map would throw NullPointerException on the first put.
     */
    public static void logFilmAd(HashMap params) {
        fillCommonEventIds();
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_FILM_AD", params);
    }

    /**
     * The map is built here from the three ad fields plus mobile and location_city; each key is
     * sent exactly as spelled, mixing impressionId and frameIndex with material_id.
     */
    public static void logFilmAdSwitch(String impressionId,String frameIndex,String materialId) {
        fillCommonEventIds();
        HashMap<String, String> params = new HashMap<>();
        params.put("impressionId", impressionId);
        params.put("frameIndex", frameIndex);
        params.put("material_id", materialId);
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        params.put("location_city", getLocationCity());
        StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGE_FILM_AD_SW", params);
    }

    /**
     * Fills the common per-event fields on the EventLogIds singleton from the current plaza,
     * account and clock state; each tracker method calls it first, so the values describe the
     * moment of the event.
     */
    private static void fillCommonEventIds() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        // puid is written on every call, but user_id only for a logged-in user; when logged out
        // this method leaves the singleton's user_id as it was.
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        // The time comes from System.currentTimeMillis at fill time and is stored as the string
        // DateFormatUtils.formatTime returns.
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));

    }

    /**
     * Returns the city for the location_city parameter, read only from the cached location. It
     * prefers the city on GalvalioLocation and falls back to the Baidu location's city when that is
     * empty.
     */
    private static String getLocationCity() {
        GalvalioLocation fineLocation = LocationManager2.getInstance().readCachedLocation();
        if (fineLocation != null) {
            String city = fineLocation.getCity();
            // An empty or null city on the location is skipped in favour of the fallback below.
            if (!TextUtils.isEmpty(city)) {
                return city;
            }
            BDLocation bdLocation = fineLocation.getBdLocation();
            if (bdLocation != null) {
                // The fallback city is returned without another emptiness check, so it may itself
                // be null or empty.
                return bdLocation.getCity();
            }
        }
        // Null when there is no cached location, or when the location has an empty city and no
        // fallback location, for example.
        return null;
    }
}
