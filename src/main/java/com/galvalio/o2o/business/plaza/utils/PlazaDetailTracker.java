/*
 * Sends plaza-detail, supermarket-store-detail and nearby-plaza analytics events: nearly every
 * public method builds a parameter map and passes it, with a fixed event name, to
 * StatHelper.trackDefaultWithParams. trackSignEvent is the exception and goes through
 * StatHelper.trackLegacy. Context travels two ways: as map entries such as location_city and
 * mobile, and as fields written on the shared EventLogIds singleton (city, plaza, user and
 * platform-user ids, event time, and sometimes a product id). Most methods get both from
 * buildCommonParams. The typed-map methods call fillCommonIds instead, which sets only the
 * singleton fields, and they add their map entries themselves. Each method fills the singleton
 * before its track call, so the event carries the current context.
 */
package com.galvalio.o2o.business.plaza.utils;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;

/**
 * The class has no fields of its own. The state these events depend on lives in the EventLogIds,
 * PlazaManager, WandaAccountManager and LocationManager2 singletons, which the methods read or
 * write on every call.
 */
public class PlazaDetailTracker {

    /**
     * Event names are fixed strings, some with hyphens, and they are sent to StatHelper exactly as
     * written. Changing one changes the event that is reported.
     */
    public static void trackTodaySaleCouponTab() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_TODAYSALE-COUPON_TAB", buildCommonParams());
    }
    
    public static void trackTodaySaleDiscountTab() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_TODAYSALE-DISCOUNT_TAB", buildCommonParams());
    }

    public static void trackParking() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_PARKING", buildCommonParams());
    }

    public static void trackWifi() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_WIFI", buildCommonParams());
    }

    public static void trackAr() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_AR", buildCommonParams());
    }

    public static void trackFindStore() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_FIND_STORE", buildCommonParams());
    }

    /**
     * Like the other no-argument plaza events, this sends only what buildCommonParams supplies:
     * location_city and mobile in the map, plus the refreshed EventLogIds fields.
     */
    public static void trackIndoorMap() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_INDOORMAP", buildCommonParams());
    }

    /**
     * Sends two events. MALL_PLAZADETAIL_TODAYSALE goes first via trackTodaySale, then the
     * common-coupon event. buildCommonParams runs again for the second event, so EventLogIds gets
     * a fresh event time before it is sent.
     */
    public static void trackCommonCoupon() {
    	trackTodaySale();
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_COMMON_COUPON", buildCommonParams());
    }

    public static void trackCouponButton() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_COUPON_BUTTON", buildCommonParams());
    }

    public static void trackLine() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_LINE", buildCommonParams());
    }

    public static void trackPay() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_PAY", buildCommonParams());
    }

    public static void trackMember() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_MEMBER", buildCommonParams());
    }

    public static void trackShake() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_SHAKE", buildCommonParams());
    }

    public static void trackSign() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_SIGN", buildCommonParams());
    }

    public static void trackSeckillMore() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_SECKILL_MORE", buildCommonParams());
    }

    /**
     * The product id is written to EventLogIds before buildCommonParams runs. buildCommonParams
     * never touches that field, so the id is still set when this event is tracked. The same id
     * also goes into the map as goodId.
     */
    public static void trackSeckill(String id, String listNum) {
        EventLogIds.getInstance().setProduct_id(id);
        HashMap params = buildCommonParams();
        params.put("list_num", listNum);
        params.put("goodId", id);
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_SECKILL", params);
    }

    public static void trackActivityMore() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_ACTIVITY_MORE", buildCommonParams());

    }

    /**
     * On top of the common map, this adds city_id and plaza_id as entries (the same values
     * buildCommonParams writes to EventLogIds) and puts location_city and mobile again.
     * HashMap.put replaces the earlier values with freshly read ones, so each key appears once.
     */
    public static void trackActivityListSw(String saleId, String listNum) {
        HashMap params = buildCommonParams();
        params.put("sale_id", saleId);
        params.put("list_num", listNum);
        params.put("location_city", currentCity());
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_ACTIVITY_LIST_SW", params);
    }

    /**
     * Click counterpart of trackActivityListSw, with the same entries under a different event
     * name.
     */
    public static void trackActivityList(String saleId, String listNum) {
        HashMap params = buildCommonParams();
        params.put("sale_id", saleId);
        params.put("list_num", listNum);
        params.put("location_city", currentCity());
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_ACTIVITY_LIST", params);
    }

    /**
     * Same entries as trackActivityListSw. Only the event name differs.
     */
    public static void trackActivityListOutSw(String saleId, String listNum) {
        HashMap params = buildCommonParams();
        params.put("sale_id", saleId);
        params.put("list_num", listNum);
        params.put("location_city", currentCity());
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_ACTIVITY_LISTOUT_SW", params);
    }

    /**
     * Adds only the sale id and list position to the common map, with no explicit city or plaza
     * entries.
     */
    public static void trackActivity(String saleId, String listNum) {
        HashMap params = buildCommonParams();
        params.put("sale_id", saleId);
        params.put("list_num", listNum);
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_ACTIVITY", params);
    }

    /**
     * list_shownum and list_num carry the same value. For example, listNum "3" yields
     * list_shownum=3 and list_num=3.
     */
    public static void trackActivitySw(String saleId, String listNum) {
        HashMap params = buildCommonParams();
        params.put("sale_id", saleId);
        params.put("list_shownum", listNum);
        params.put("list_num", listNum);
        params.put("location_city", currentCity());
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_ACTIVITY_SW", params);
    }

    /**
     * Sends the same MALL_PLAZADETAIL_ACTIVITY event as trackActivity, passing productId as
     * sale_id. It also stores productId as the EventLogIds product id before buildCommonParams
     * runs.
     */
    public static void trackActivityByProduct(String productId, String listNum) {
        EventLogIds.getInstance().setProduct_id(productId);
        HashMap params = buildCommonParams();
        params.put("sale_id", productId);
        params.put("list_num", listNum);
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_ACTIVITY", params);
    }

    /**
     * This event name uses the PLAZA_DETAIL_ prefix rather than MALL_PLAZADETAIL_.
     */
    public static void trackSearch() {
        StatHelper.trackDefaultWithParams("PLAZA_DETAIL_SEARCH", buildCommonParams());
    }

    /**
     * Sets the same EventLogIds fields as buildCommonParams but builds no map. Unlike
     * buildCommonParams, it writes puid only for a logged-in user. When the user is logged out,
     * neither user_id nor puid is written here.
     */
    private static void fillCommonIds() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
            EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        }
        // The timestamp is taken at call time. Every caller calls this as its first step, just
        // before building the map and sending the event.
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatEventTime(System.currentTimeMillis()));
    }

    /**
     * Adds the store id and list position to the common params.
     */
    public static void trackCater(String store_id, String listNum) {
        HashMap params = buildCommonParams();
        params.put("store_id", store_id);
        params.put("list_num", listNum);
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_CATER", params);
    }

    /**
     * Sends only the common params, with no item data.
     */
    public static void trackCaterMore() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_CATER_MORE", buildCommonParams());
    }

    public static void trackNewUserAreaMore() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_NEWUSERAREA_MORE", buildCommonParams());
    }

    /**
     * Besides product id and position, this adds city_id and plaza_id to the map and re-puts
     * location_city and mobile with freshly read values.
     */
    public static void trackNewUserArea(String product_id, String listNum) {
        HashMap params = buildCommonParams();
        params.put("product_id", product_id);
        params.put("list_num", listNum);
        params.put("location_city", currentCity());
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_NEWUSERAREA", params);
    }

    /**
     * Adds the film id and list position to the common params.
     */
    public static void trackMovie(String filmId, String listNum) {
        HashMap params = buildCommonParams();
        params.put("film_id", filmId);
        params.put("list_num", listNum);
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_MOVIE", params);
    }

    /**
     * trackCommonCoupon, trackTodaySaleCoupon and trackTodaySaleDiscount also call this, so it
     * fires for each of those clicks as well as when called directly.
     */
    public static void trackTodaySale() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_TODAYSALE", buildCommonParams());
    }

    /**
     * The coupon id goes under coupon_id. City, plaza, location and phone are added on top of the
     * common map.
     */
    public static void trackTodaySaleCouponSw(String couponId, String listNum) {
        HashMap params = buildCommonParams();
        params.put("coupon_id", couponId);
        params.put("list_num", listNum);
        params.put("location_city", currentCity());
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_TODAYSALE-COUPON-SW", params);
    }

    /**
     * Discount counterpart of trackTodaySaleCouponSw, with the product id sent under product_id.
     */
    public static void trackTodaySaleDiscountSw(String productId, String listNum) {
        HashMap params = buildCommonParams();
        params.put("product_id", productId);
        params.put("list_num", listNum);
        params.put("location_city", currentCity());
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_TODAYSALE-DISCOUNT_SW", params);
    }

    /**
     * The map is built before trackTodaySale runs, so its location_city and mobile come from this
     * first read. EventLogIds, however, ends up with the event time set by trackTodaySale's own
     * buildCommonParams call.
     */
    public static void trackTodaySaleCoupon(String couponId, String listNum) {
        HashMap params = buildCommonParams();
        params.put("coupon_id", couponId);
        params.put("list_num", listNum);
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        trackTodaySale();
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_TODAYSALE-COUPON", params);
    }

    /**
     * Sends TODAYSALE before TODAYSALE-DISCOUNT. The second buildCommonParams call refreshes the
     * event time between the two events.
     */
    public static void trackTodaySaleDiscount() {
    	trackTodaySale();
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_TODAYSALE-DISCOUNT", buildCommonParams());
    }

    /**
     * The SMARKET_ methods reuse the plaza common params. Only the event prefix differs, and city
     * and plaza ids still come from PlazaManager.
     */
    public static void trackSmarketFind() {
        StatHelper.trackDefaultWithParams("SMARKET_SMARKETSTOREDETAIL_FIND", buildCommonParams());
    }

    public static void trackSmarketWifi() {
        StatHelper.trackDefaultWithParams("SMARKET_SMARKETSTOREDETAIL_WIFI", buildCommonParams());
    }

    public static void trackSmarketCoupon() {
        StatHelper.trackDefaultWithParams("SMARKET_SMARKETSTOREDETAIL_COUPON", buildCommonParams());
    }

    public static void trackSmarketShake() {
        StatHelper.trackDefaultWithParams("SMARKET_SMARKETSTOREDETAILL_SHAKE", buildCommonParams());
    }

    public static void trackSmarketIndoorMap() {
        StatHelper.trackDefaultWithParams("SMARKET_SMARKETSTOREDETAIL_INDOORMAP", buildCommonParams());
    }

    /**
     * Sends only the common params.
     */
    public static void trackSmarketGoodsArea() {
        StatHelper.trackDefaultWithParams("SMARKET_SMARKETSTOREDETAIL_GOODSAREA", buildCommonParams());
    }

    public static void trackSmarketCouponArea() {
        StatHelper.trackDefaultWithParams("SMARKET_SMARKETSTOREDETAIL_COUPONAREA", buildCommonParams());
    }

    public static void trackSmarketSale() {
        StatHelper.trackDefaultWithParams("SMARKET_SMARKETSTOREDETAIL_SALE", buildCommonParams());
    }

    /**
     * Sends only the common params.
     */
    public static void trackSmarketPromoAreaMore() {
        StatHelper.trackDefaultWithParams("SMARKET_SMARKETSTOREDETAIL_PROMOAREAMORE", buildCommonParams());

    }

    public static void trackSmarketGoodsAreaMore() {
        StatHelper.trackDefaultWithParams("SMARKET_SMARKETSTOREDETAIL_GOODSAREAMORE", buildCommonParams());
    }

    /**
     * Starts with fillCommonIds and a fresh typed map, so the map holds only pre_page,
     * location_city and mobile. parentPage is recorded under pre_page.
     */
    public static void trackSmarketStoreSw(String parentPage) {
        fillCommonIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pre_page", parentPage);
        params.put("location_city", currentCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("SMARKET_SMARKETSTOREDETAIL_SW", params);
    }

    /**
     * parentPage is sent under both fspmid and pre_page. City and plaza ids go into the map as
     * well as onto EventLogIds through fillCommonIds.
     */
    public static void trackPlazaDetailSw(String parentPage) {
        fillCommonIds();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("fspmid", parentPage);
        params.put("pre_page", parentPage);
        params.put("location_city", currentCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_SW", params);
    }

    /**
     * Sends the same event name and params as trackParking.
     */
    public static void trackParkingSecond() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_PARKING", buildCommonParams());
    }

    /**
     * Map keys are case-sensitive strings, and these two are sent capitalised as Code_id and
     * Code_name.
     */
    public static void trackShoppingGuide(String guideId, String guideName) {
        HashMap params = buildCommonParams();
        params.put("Code_id", guideId);
        params.put("Code_name", guideName);
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_SHOPPINGGUIDE", params);
    }

    /**
     * Sends only the common params.
     */
    public static void trackCouponMore() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_COUPON_MORE", buildCommonParams());
    }

    public static void trackSuperProductMore() {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_SUPERPRODUCT_MORE", buildCommonParams());
    }

    /**
     * Click event with product id and position only.
     */
    public static void trackSuperProduct(String product_id, String listNum) {
        HashMap params = buildCommonParams();
        params.put("product_id", product_id);
        params.put("list_num", listNum);
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_SUPERPRODUCT", params);
    }

    /**
     * Both position keys get listNum. No explicit city or plaza entries are added beyond the
     * common map.
     */
    public static void trackSuperProductSw(String product_id, String listNum) {
        HashMap params = buildCommonParams();
        params.put("product_id", product_id);
        params.put("list_shownum", listNum);
        params.put("list_num", listNum);
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_SUPERPRODUCT_SW", params);
    }

    /**
     * Adds the store id with both position keys, plus city, plaza, location and phone entries.
     */
    public static void trackCaterSw(String stroeId, String listNum) {
        HashMap params = buildCommonParams();
        params.put("store_id", stroeId);
        params.put("list_shownum", listNum);
        params.put("list_num", listNum);
        params.put("location_city", currentCity());
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_CATER_SW", params);
    }

    /**
     * Adds city and plaza entries but does not re-put mobile, so the value from buildCommonParams
     * stays in the map.
     */
    public static void trackMovieSw(String filmId, String listNum) {
        HashMap params = buildCommonParams();
        params.put("film_id", filmId);
        params.put("list_shownum", listNum);
        params.put("list_num", listNum);
        params.put("location_city", currentCity());
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_MOVIE_SW", params);
    }

    /**
     * Exposure counterpart of trackSeckill. It sends the id as product_id and does not set the
     * EventLogIds product id.
     */
    public static void trackSeckillSw(String product_id, String listNum) {
        HashMap params = buildCommonParams();
        params.put("product_id", product_id);
        params.put("list_num", listNum);
        params.put("location_city", currentCity());
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_SECKILL_SW", params);
    }

    /**
     * parentPage goes under both fspmid and pre_page, together with the full city, plaza, location
     * and phone set.
     */
    public static void trackStoreListSw(String parentPage) {
        HashMap params = buildCommonParams();
        params.put("fspmid", parentPage);
        params.put("pre_page", parentPage);
        params.put("location_city", currentCity());
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_STORE_LIST_SW", params);
    }

    /**
     * parentPage is sent only as fspmid here, not as pre_page. The store position goes under both
     * list_num and list_shownum.
     */
    public static void trackStoreListOutSw(String parentPage, String store_id, String listNum) {
        HashMap params = buildCommonParams();
        params.put("fspmid", parentPage);
        params.put("store_id", store_id);
        params.put("list_num", listNum);
        params.put("list_shownum", listNum);
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_STORE_LISTOUT_SW", params);

    }

    /**
     * Click event with store id and position only.
     */
    public static void trackStoreList(String store_id, String listNum) {
        HashMap params = buildCommonParams();
        params.put("store_id", store_id);
        params.put("list_num", listNum);
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_STORE_LIST", params);
    }

    /**
     * parentPage is recorded under pre_page only.
     */
    public static void trackListCouponSw(String parentPage) {
        HashMap params = buildCommonParams();
        params.put("pre_page", parentPage);
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_LIST_COUPON_SW", params);

    }

    /**
     * Coupon id and position, plus the full city, plaza, location and phone set.
     */
    public static void trackCouponListOutSw(String coupon_id, String listNum) {
        HashMap params = buildCommonParams();
        params.put("coupon_id", coupon_id);
        params.put("list_num", listNum);
        params.put("location_city", currentCity());
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_COUPON_LISTOUT_SW", params);
    }

    /**
     * Like trackCouponListOutSw, but it also adds list_shownum with the same position value.
     */
    public static void trackCouponListSw(String coupon_id, String listNum) {
        HashMap params = buildCommonParams();
        params.put("coupon_id", coupon_id);
        params.put("list_num", listNum);
        params.put("list_shownum", listNum);
        params.put("location_city", currentCity());
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_COUPON_LIST_SW", params);
    }

    /**
     * Click event with coupon id and position only.
     */
    public static void trackCouponList(String coupon_id, String listNum) {
        HashMap params = buildCommonParams();
        params.put("coupon_id", coupon_id);
        params.put("list_num", listNum);
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_COUPON_LIST", params);
    }

    /**
     * parentPage goes under both fspmid and pre_page, with the full city, plaza, location and
     * phone set.
     */
    public static void trackSuperProductListOutSw(String parentPage) {
        HashMap params = buildCommonParams();
        params.put("fspmid", parentPage);
        params.put("pre_page", parentPage);
        params.put("location_city", currentCity());
        params.put("city_id", PlazaManager.getInstance().getCurrentCityId());
        params.put("plaza_id", PlazaManager.getInstance().getCurrentPlazaId());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_SUPERPRODUCT_LISTOUT_SW", params);
    }

    public static void trackSuperProductListOut(String product_id, String listNum) {
        HashMap params = buildCommonParams();
        params.put("product_id", product_id);
        params.put("list_num", listNum);
        params.put("list_shownum", listNum);
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_SUPERPRODUCT_LISTOUT_SW", params);
    }

    /**
     * Click event with product id and position only.
     */
    public static void trackSuperProductList(String product_id, String listNum) {
        HashMap params = buildCommonParams();
        params.put("product_id", product_id);
        params.put("list_num", listNum);
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_SUPERPRODUCT_LIST", params);
    }

    /**
     * The argument order is listNum, then product_id, the reverse of most methods here. Callers
     * must pass them in that order.
     */
    public static void trackFlashBuyTabSw(String listNum, String product_id) {
        HashMap params = buildCommonParams();
        params.put("list_shownum", listNum);
        params.put("list_num", listNum);
        params.put("product_id", product_id);
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_FLASHBUY_TAB_SW", params);
    }

    /**
     * Four string arguments are mapped onto product_id, Tab_num, Tab_name and list_num.
     */
    public static void trackFlashBuyTab(String product_id, String listNum, String productName, String TabNum) {
        HashMap params = buildCommonParams();
        params.put("product_id", product_id);
        params.put("Tab_num", listNum);
        params.put("Tab_name", productName);
        params.put("list_num", TabNum);
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_FLASHBUY_TAB", params);
    }

    /**
     * The argument order is listNum, then product_id, as in trackFlashBuyTabSw.
     */
    public static void trackFlashBuyForeshowSw(String listNum, String product_id) {
        HashMap params = buildCommonParams();
        params.put("list_shownum", listNum);
        params.put("list_num", listNum);
        params.put("product_id", product_id);
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_FLASHBUY_TAB-FORESHOWf_SW", params);
    }

    /**
     * Click counterpart of trackFlashBuyForeshowSw, with the argument order product_id, then
     * listNum.
     */
    public static void trackFlashBuyForeshow(String product_id, String listNum) {
        HashMap params = buildCommonParams();
        params.put("product_id", product_id);
        params.put("list_num", listNum);
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_FLASHBUY_TAB-FORESHOWf", params);
    }

    // Prefers the cached location's city, falling back to the Baidu location's city.
    private static String currentCity() {
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            String city = location.getCity();
            // An empty city string counts as missing. For example, a cached location with city ""
            // and a Baidu location whose city is set returns the Baidu city.
            if (!TextUtils.isEmpty(city)) {
                return city;
            }
            BDLocation bdLocation = location.getBdLocation();
            if (bdLocation != null) {
                // The Baidu city is returned without an emptiness check.
                return bdLocation.getCity();
            }
        }
        // Returns null when nothing is cached, or when the cached city is empty and there is no
        // Baidu location. Callers put this value straight into their maps, and HashMap accepts
        // null values.
        return null;
    }

    /**
     * Returns a new raw HashMap on every call, so callers can add their own keys without affecting
     * other events. As a side effect it refreshes the EventLogIds context, which is why each
     * method builds a new map right before tracking.
     */
    public static HashMap buildCommonParams() {
        HashMap params = new HashMap();
        params.put("location_city", currentCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        // user_id is written only when the user is logged in, but puid below is written
        // regardless, unlike in fillCommonIds.
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());

        }
        EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        // The event time is taken when the map is built, before the caller adds its own entries
        // and sends.
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatEventTime(System.currentTimeMillis()));
        return params;
    }

    /**
     * Uses StatHelper.trackLegacy with the application context instead of a param map. Only city
     * and plaza ids are refreshed on EventLogIds, so this method does not update the user ids or
     * event time.
     */
    public static void trackSignEvent() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());

        StatHelper.trackLegacy(AppContextHolder.getContext(), "PLAZA_DETAIL_SIGN");
    }
    
    /**
     * After fillCommonIds, the map is built by hand with only location_city and mobile, the same
     * entries buildCommonParams would add.
     */
    public static void logAddressSw(){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("location_city", currentCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_ADDRESS_SW",params);
    }
    
    /**
     * Click counterpart of logAddressSw, with the same entries.
     */
    public static void logAddress(){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("location_city", currentCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_ADDRESS",params);
    }
    /**
     * Same pattern as logAddressSw: fillCommonIds, then location_city and mobile only.
     */
    public static void logNewUserAreaTwoSw(){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("location_city", currentCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
    	StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_NEWUSERAREATWO_SW",params);
    }
    
    /**
     * Click counterpart of logNewUserAreaTwoSw.
     */
    public static void logNewUserAreaTwo(){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("location_city", currentCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
    	StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_NEWUSERAREATWO",params);
    }
    /**
     * The argument order is listNum, then article id, type and category, each sent under its arti_
     * key alongside location_city and mobile.
     */
    public static void trackArticleAreaSw(String listNum,String artiId,String artiType,String artiCategory){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("location_city", currentCity());
    	params.put("list_num", listNum);
    	params.put("arti_id", artiId);
    	params.put("arti_type", artiType);
    	params.put("arti_category", artiCategory);
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
    	StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_ARTICLEAREA_SW",params);
    }
    
    /**
     * Click counterpart of trackArticleAreaSw, with identical entries.
     */
    public static void trackArticleArea(String listNum,String artiId,String artiType,String artiCategory){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("location_city", currentCity());
    	params.put("list_num", listNum);
    	params.put("arti_id", artiId);
    	params.put("arti_type", artiType);
    	params.put("arti_category", artiCategory);
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
    	StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_ARTICLEAREA",params);
    }
    
    /**
     * listNum comes before productId here, unlike trackSuperProduct and trackNewUserArea.
     */
    public static void trackGoodsSw(String listNum,String productId){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("location_city", currentCity());
    	params.put("list_num", listNum);
    	params.put("product_id", productId);
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
    	StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_GOODS_SW",params);
    }
    
    /**
     * Click counterpart of trackGoodsSw, with the same argument order.
     */
    public static void trackGoods(String listNum,String productId){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("location_city", currentCity());
    	params.put("list_num", listNum);
    	params.put("product_id", productId);
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
    	StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_GOODS",params);
    }
    
    /**
     * Sends only location_city and mobile on top of the fillCommonIds context.
     */
    public static void logGoodsMore(){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("location_city", currentCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
    	StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_GOODS_MORE",params);
    }
    
    /**
     * List-page exposure with no item data, only location_city and mobile.
     */
    public static void logGoodsListSw(){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("location_city", currentCity());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
    	StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_GOODS_LIST_SW",params);
    }
    
    /**
     * Per-item exposure on the goods list page. The argument order is listNum, then productId.
     */
    public static void trackGoodsListOutSw(String listNum,String productId){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("location_city", currentCity());
    	params.put("list_num", listNum);
    	params.put("product_id", productId);
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
    	StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_GOODS_LISTOUT_SW",params);
    }
    
    /**
     * Per-item click on the goods list page, with the same entries as trackGoodsListOutSw.
     */
    public static void trackGoodsList(String listNum,String productId){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("location_city", currentCity());
    	params.put("list_num", listNum);
    	params.put("product_id", productId);
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
    	StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_GOODS_LIST",params);
    }
    
    /**
     * The APP_NEARBY_ methods add no location_city or mobile entries. Their context is only what
     * fillCommonIds writes to EventLogIds, plus the item keys put here.
     */
    public static void trackNearbyGoodsSw(String listNum,String goodsId){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("list_num", listNum);
    	params.put("product_id", goodsId);
    	StatHelper.trackDefaultWithParams("APP_NEARBY_PLAZADETAIL_GOODS_SW",params);
    }
    
    /**
     * Click counterpart of trackNearbyGoodsSw.
     */
    public static void trackNearbyGoods(String listNum,String goodsId){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("list_num", listNum);
    	params.put("product_id", goodsId);
    	StatHelper.trackDefaultWithParams("APP_NEARBY_PLAZADETAIL_GOODS",params);
    }
    
    /**
     * Sends an empty map, so the event name and the EventLogIds fields carry all the data.
     */
    public static void trackNearbyGoodsMore(){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	StatHelper.trackDefaultWithParams("APP_NEARBY_PLAZADETAIL_GOODS_MORE",params);
    }
    
    /**
     * listNm is the list position and goes under list_num.
     */
    public static void trackNearbyCouponSw(String listNm,String couponId){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("list_num", listNm);
    	params.put("coupon_id", couponId);
    	StatHelper.trackDefaultWithParams("APP_NEARBY_PLAZADETAIL_COUPON_SW",params);
    }
    
    /**
     * Click counterpart of trackNearbyCouponSw.
     */
    public static void trackNearbyCoupon(String listNm,String couponId){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("list_num", listNm);
    	params.put("coupon_id", couponId);
    	StatHelper.trackDefaultWithParams("APP_NEARBY_PLAZADETAIL_COUPON",params);
    }
    
    /**
     * Sends an empty map, relying on EventLogIds only.
     */
    public static void trackNearbyCouponMore(){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	StatHelper.trackDefaultWithParams("APP_NEARBY_PLAZADETAIL_COUPON_MORE",params);
    }
    
    /**
     * The argument order is position, then sale id.
     */
    public static void trackNearbyActivitySw(String listNum,String saleId){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("list_num", listNum);
    	params.put("sale_id", saleId);
    	StatHelper.trackDefaultWithParams("APP_NEARBY_PLAZADETAIL_ACTIVITY_SW",params);
    }
    
    /**
     * Click counterpart of trackNearbyActivitySw.
     */
    public static void trackNearbyActivity(String listNum,String saleId){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("list_num", listNum);
    	params.put("sale_id", saleId);
    	StatHelper.trackDefaultWithParams("APP_NEARBY_PLAZADETAIL_ACTIVITY",params);
    }
    
    /**
     * Sends an empty map, relying on EventLogIds only.
     */
    public static void trackNearbyActivityMore(){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	StatHelper.trackDefaultWithParams("APP_NEARBY_PLAZADETAIL_ACTIVITY_MORE",params);
    }
    public static void trackNearbyMovieSw(String movieId){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("list_num", movieId);
    	StatHelper.trackDefaultWithParams("APP_NEARBY_PLAZADETAIL_MOVIE_SW",params);
    }
    public static void trackNearbyStoreSw(String storeId){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("list_num", storeId);
    	StatHelper.trackDefaultWithParams("APP_NEARBY_PLAZADETAIL_STORE_SW",params);
    }
    public static void trackNearbyStore(String storeId){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	params.put("list_num", storeId);
    	StatHelper.trackDefaultWithParams("APP_NEARBY_PLAZADETAIL_STORE",params);
    }
    /**
     * Sends an empty map, relying on EventLogIds only.
     */
    public static void trackNearbyStoreMore(){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	StatHelper.trackDefaultWithParams("APP_NEARBY_PLAZADETAIL_STORE_MORE",params);
    }
    /**
     * Sends an empty map, relying on EventLogIds only.
     */
    public static void trackNearbySignInSw(){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	StatHelper.trackDefaultWithParams("APP_NEARBY_PLAZADETAIL_SIGNIN_SW",params);
    }
    
    /**
     * Click counterpart of trackNearbySignInSw, also with an empty map.
     */
    public static void trackNearbySignIn(){
    	fillCommonIds();
    	HashMap<String, String> params = new HashMap<String, String>();
    	StatHelper.trackDefaultWithParams("APP_NEARBY_PLAZADETAIL_SIGNIN",params);
    }
}
