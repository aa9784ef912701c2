/*
 * Records movie-module analytics events through StatHelper by two routes: trackLegacy, given the
 * app context and an event name, for most screens, and trackDefaultWithParams, given an event name
 * and a string map, for impressions, pushes and story clicks. Before a legacy event, many methods
 * write city, plaza, cinema, film, round, store or user ids into the shared EventLogIds singleton,
 * and each method does so before its track call. Nothing in this class clears those fields, so a
 * value set by one call is still there for any later call that does not overwrite it.
 */
package com.galvalio.movie.utils;

import com.galvalio.basecore.session.UserSession;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.movie.model.CinemaFilmItemModel;
import com.galvalio.movie.model.CinemaInfoModel;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;

public class MovieStatHelper {

    /**
     * Tracks only when setCinemaIds accepted the data. A null info writes no ids and sends no
     * event.
     */
    public static void statCinemaIndex(CinemaInfoModel.CinemaInfoData info) {
        if (setCinemaIds(info))
            StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_CINEMA_INDEX");
    }

    public static void statCinemaMap(CinemaInfoModel.CinemaInfoData info) {
        if (setCinemaIds(info))
            StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_CINEMA_MAP");
    }

    public static void statCinemaTime() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_CINEMA_TIME");
    }

    public static void statCinemaSelectBuy() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_CINEMA_SELECTBUY");
    }

    /**
     * The null check on model runs before getData, so a null model or a null data object both end
     * with no event sent.
     */
    public static void statCinemaDetails(CinemaInfoModel model) {
        if (model!=null && setCinemaIds(model.getData()))
            StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_CINEMA_DETAILSPAGE");
    }

    /**
     * CenterId is stored as the plaza id. The city comes from PlazaManager's current city rather
     * than from a parameter, and the user id is written whether or not anyone is logged in.
     */
    public static void statCinemaSalePage(String cinemaId, String CenterId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(CenterId);
        EventLogIds.getInstance().setCinema_id(cinemaId);
        EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());

        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_CINEMA_SALEPAGE");
    }

    /**
     * Only the film id is refreshed here. City, cinema and other ids keep whatever earlier calls
     * left in EventLogIds.
     */
    public static void statCinemaFilm(String filmId) {
        EventLogIds.getInstance().setFilm_id(filmId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_CINEMA_FILM");
    }

    /**
     * Sends the same event name as statCinemaSelectBuy, but first stores the session's numeric
     * play id as the round id in text form; for example, play id 1024 becomes "1024". A null round
     * throws NullPointerException before anything is tracked.
     */
    public static void statRoundSelectBuy(CinemaFilmItemModel.SceneItemModel round) {
        EventLogIds.getInstance().setRound_id(Long.toString(round.getPlayId()));
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_CINEMA_SELECTBUY");
    }

    public static void statCinemaFilmName(String filmId) {
        EventLogIds.getInstance().setFilm_id(filmId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_CINEMA_FILMNAME");
    }

    /**
     * The current city and the given film are both written before the preview event.
     */
    public static void statFilmCurrentPreview(String filmId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setFilm_id(filmId);

        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_FILM_CURRENT_PREVIEW");
    }

    public static void statFilmCurrentIndex() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_FILM_CURRENT_INDEX");
    }

    public static void statFilmCurrentShare() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_FILM_CURRENT_SHARE");
    }

    public static void statFilmCurrentSelectBuy() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_FILM_CURRENT_SELECTBUY");
    }

    public static void statFilmFutureIndex() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_FILM_FUTURE_INDEX");
    }

    public static void statFilmCurrentPic() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_FILM_CURRENT_FILMPIC");
    }

    public static void statResourcePlace() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_RESOURCE_PLACE");
    }


    /**
     * The price string is stored in the orderby id slot of EventLogIds before the event is sent.
     */
    public static void statBuyCinemaPrice(String price) {
        EventLogIds.getInstance().setOrderby_id(price);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_BUYCINEMA_PRICE");
    }

    public static void statResourceCinema() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_RESOURCE_CINEMA");
    }

    public static void statResourceCinemaHome(String cinemaId) {
        EventLogIds.getInstance().setFilm_id(cinemaId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_RESOURCE_CINEMA_HOME");
    }

    public static void statSeatSelectOk() {

        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_SELECTSEAT_OK");
    }

    /**
     * Stamps the event time with the current clock, formatted by DateFormatUtils, just before
     * sending.
     */
    public static void statSeatSelect() {
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatMillis(System.currentTimeMillis()));
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_SELECTSEAT");
    }

    public static void statCityIndex() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_CITY_INDEX");
    }

    public static void statCityFilm(String filmId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setFilm_id(filmId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_CITY_FILM");
    }

    /**
     * City and film ids are written before the switch, so a type outside Hot, Soon and Cinema
     * still leaves them set while sending no event. A null type makes the enum switch throw
     * NullPointerException after the ids are written.
     */
    public static void statResourceList(MovieType type, String filmID) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setFilm_id(filmID);
        switch (type) {
            case Hot:
                StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_RESOURCE");
                break;
            case Soon:
                StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_RESOURCE_SOON");
                break;
            case Cinema:
                StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_CITY_CINEMALIST");
                break;
            default:
                break;
        }
    }

    public static void statCitySelectBuy(String filmId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setFilm_id(filmId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_CITY_SELECTBUY");
    }

    /**
     * Both branches share the same city and film ids. The flag only picks the current-film or
     * future-film event name.
     */
    public static void statResourceFilm(boolean isCurrent, String filmId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setFilm_id(filmId);
        if(isCurrent){
            StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_RESOURCE_CURRENTFILM");
        } else {
            StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_RESOURCE_FUTUREFILM");
        }
    }

    public static void statResourceCurrentSelectBuy(String filmId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setFilm_id(filmId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_RESOURCE_CURRENTSELECTBUY");
    }

    /**
     * Forwards the given name unchanged to trackLegacy. trackRawEventKey, trackRawEventId and
     * trackRawEventName do exactly the same thing.
     */
    public static void trackRawEvent(String event){
        StatHelper.trackLegacy(AppContextHolder.getContext(), event);
    }

    public static void statCinemaListBrandFilter() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_FILMCINIMALIST_BRANDFILTER");
    }

    public static void statHomeTicketSelect() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_HOME_TICKETSELECT_SW");
    }

    public static void statCityCinemaSearch() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_CITYCINIMALIST_SEARCH");
    }

    public static void statCityCinemaBrandNear() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_CITYCINIMALIST_BRANDNEAR");
    }

    public static void statCityCinemaBrandLowPrice() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_CITYCINIMALIST_BRANDLOWPRICE");
    }

    /**
     * The puid is written only while UserSession reports a login, so a logged-out call leaves any
     * earlier puid in place. The round id arrives here as a string and is stored as given.
     */
    public static void statOrderMoreGoods(String storeId, String round_id) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setRound_id(round_id);
        EventLogIds.getInstance().setStoreId(storeId);
        if (UserSession.getInstance().isLogin()) {
            EventLogIds.getInstance().setPuid(UserSession.getInstance().getPuid());
        }
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_ODRCFM_MOREGOODS");
    }

    /**
     * Same id set as statOrderMoreGoods, plus the viewed product id.
     */
    public static void statOrderViewGoods(String storeId, String round_id, String product_id) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setRound_id(round_id);
        EventLogIds.getInstance().setStoreId(storeId);
        EventLogIds.getInstance().setProduct_id(product_id);
        if (UserSession.getInstance().isLogin()) {
            EventLogIds.getInstance().setPuid(UserSession.getInstance().getPuid());
        }
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_ODRCFM_VIEWGOODS");
    }

    /**
     * Same city, round, store and conditional puid writes as statOrderMoreGoods, followed by the
     * coupon event.
     */
    public static void statOrderUseCoupon(String storeId, String round_id) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setRound_id(round_id);
        EventLogIds.getInstance().setStoreId(storeId);
        if (UserSession.getInstance().isLogin()) {
            EventLogIds.getInstance().setPuid(UserSession.getInstance().getPuid());
        }
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_ODRCFM_USECOUPON");
    }

    public static void statOrderDiscountOpen(){
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_ORDERSUBMIT_DISCOUNTUSE_OPEN");
    }

    public static void statOrderDiscountClose(){
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_ORDERSUBMIT_DISCOUNTUSE_CLOSE");
    }

    public static void statCinemaListTagFilter(){
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_FILMCINIMALIST_TAGFILTER");
    }

    public static void statOrderSubmitButton(){
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_ORDERSUBMIT_ORDERSUBMITBUTTON");
    }

    public static void statBuyCinemaTime() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_BUYCINEMA_TIME");
    }

    public static void statBuyCinema() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_BUYCINEMA");
    }

    /**
     * Uses the parameter-map route and writes nothing to EventLogIds. Both ids travel only as the
     * movieId and recommendId entries.
     */
    public static void statMovieListPush(String recommendId,String movieId){
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("movieId", movieId);
        hashMap.put("recommendId", recommendId);
        StatHelper.trackDefaultWithParams("NATIVE_MOVIE_MOVIELISTPUSH", hashMap);
    }
    
    public static void statHomeDiscover() {
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_HOME_DISCOVER_SW");
    }

    public static void trackRawEventKey(String eventName) {
        StatHelper.trackLegacy(AppContextHolder.getContext(), eventName);
    }

    public static void statOrderConfirm(){
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_ORDERCONFIRM_SW");
    }

    /**
     * The time value goes into a local map, but only the event name is passed to trackLegacy.
     */
    public static void statCreateOrder(String eventName, String time) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("createOrderInfo", time);
        StatHelper.trackLegacy(AppContextHolder.getContext(), eventName);
    }

    public static void trackRawEventId(String eventId) {
        StatHelper.trackLegacy(AppContextHolder.getContext(), eventId);
    }

    /**
     * The source id is sent under the story_id key on the parameter-map route.
     */
    public static void statCityPic(String sourceId) {
        HashMap<String,String> hashMap = new HashMap<String, String>();
        hashMap.put("story_id",sourceId);

        StatHelper.trackDefaultWithParams("MOVIE_CITY_PIC", hashMap);
    }

    public static void statFilmFutureLike(String filmId) {
        EventLogIds.getInstance().setFilm_id(filmId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_FILM_FUTURE_LIKE");
    }

    public static void statFilmFutureDislike(String filmId) {
        EventLogIds.getInstance().setFilm_id(filmId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_FILM_FUTURE_DISLIKE");
    }

    public static void statCityInfoMovie(String filmId) {
        EventLogIds.getInstance().setFilm_id(filmId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_CITY_INFO_MOVIE");
    }

    public static void statCityInfoMovieClick(String filmId) {
        EventLogIds.getInstance().setFilm_id(filmId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_CITY_INFO_MOVIECLICK");
    }

    public static void statFilmFutureComment(String filmId) {
        EventLogIds.getInstance().setFilm_id(filmId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "MOVIE_FILM_FUTURE_COMMENT");
    }

    /**
     * Same story_id map layout as statCityPic, sent under the info-comment event name.
     */
    public static void statCityInfoComment(String sourceId) {
        HashMap<String,String> hashMap = new HashMap<String, String>();
        hashMap.put("story_id",sourceId);

        StatHelper.trackDefaultWithParams("MOVIE_CITY_INFO_COMMENT", hashMap);
    }


    /**
     * 通用标准的页面曝光事件记录函数
     * @param index
     * @param aliasName
     * @param serialName
     * @param businessName
     * @param eventName
     */
    public static void statImpression(String index,String aliasName,String serialName,String businessName,String eventName) {
        // Shared city, plaza, user and time ids are refreshed first, so they match the moment of
        // this impression rather than an earlier event.
        fillCommonIds();

        HashMap<String, String> hs = new HashMap<String, String>();
        // Two keys carry index in different forms. lbcx goes through String.valueOf, so a null
        // index is sent as the text "null", while frameIndex receives the raw value and would hold
        // null.
        hs.put("lbcx", String.valueOf(index));
        // serialName is sent twice, here and as impressionId. aliasName is likewise duplicated as
        // resource_id.
        hs.put("serialName", serialName);
        hs.put("businessName", businessName);
        hs.put("aliasName", aliasName);
        hs.put("resource_id", aliasName);
        // Location city is StatHelper's current city, which may differ from the city id that
        // fillCommonIds took from PlazaManager.
        hs.put("location_city", StatHelper.getCurrentCity());
        hs.put("frameIndex", index);
        hs.put("device_id", DeviceInfoProvider.getDeviceId());
        hs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        hs.put("impressionId",serialName);
        String event = eventName;

        StatHelper.trackDefaultWithParams(event, hs);

    }


    /**
     * 通用标准的页面曝光事件记录函数
     * @param index
     * @param aliasName
     * @param serialName
     * @param businessName
     * @param eventName
     */
    public static void statImpressionRecord(String index,String aliasName,String serialName,String businessName,String eventName) {
        // Builds exactly the same map and calls exactly as statImpression, so both methods produce
        // the same event for the same arguments.
        fillCommonIds();

        HashMap<String, String> hs = new HashMap<String, String>();
        hs.put("lbcx", String.valueOf(index));
        hs.put("serialName", serialName);
        hs.put("businessName", businessName);
        hs.put("aliasName", aliasName);
        hs.put("resource_id", aliasName);
        hs.put("location_city", StatHelper.getCurrentCity());
        hs.put("frameIndex", index);
        hs.put("device_id", DeviceInfoProvider.getDeviceId());
        hs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        hs.put("impressionId", serialName);
        String event = eventName;

        StatHelper.trackDefaultWithParams(event, hs);

    }

    /**
     * Attaches only the device id and the account phone number, with no EventLogIds refresh.
     */
    public static void statWithUser(String event) {
        HashMap<String, String> hs = new HashMap<String, String>();
        hs.put("device_id", DeviceInfoProvider.getDeviceId());
        hs.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams(event, hs);
    }

    public static void statEventNoParams(String event) {
        // Sends the event with a null parameter map instead of an empty one.
        StatHelper.trackDefaultWithParams(event, null);
    }

    /**
     * Always refreshes the city and plaza from PlazaManager and the event time from the clock.
     * User id and puid are written only when WandaAccountManager reports a login, so after logout
     * the previous user's ids stay in EventLogIds.
     */
    private static void fillCommonIds() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
            EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        }
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatMillis(System.currentTimeMillis()));

    }
    
    public static void trackRawEventName(String eventName) {
        StatHelper.trackLegacy(AppContextHolder.getContext(), eventName);
    }

    /**
     * Writes the current city, the data's plaza, its numeric id as the cinema id and the account
     * user id, then returns true. For null info it returns false without touching EventLogIds, and
     * callers use that result to skip the event.
     */
    private static boolean setCinemaIds(CinemaInfoModel.CinemaInfoData info) {
        if (info != null) {
            EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
            EventLogIds.getInstance().setPlaza_id(info.getPlazaId());
            EventLogIds.getInstance().setCinema_id(Long.toString(info.getId()));
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
            return true;
        }
        return false;
    }
}
