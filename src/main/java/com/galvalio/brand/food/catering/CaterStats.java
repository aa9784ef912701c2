/*
 * Sends analytics events for the catering screens by passing fixed event names to StatHelper along
 * two paths: trackDefaultWithParams, which takes an optional string map, and trackLegacy, which
 * takes the application context from AppContextHolder. Many methods first write ids into the
 * shared EventLogIds singleton, such as city, plaza, store, product, coupon, classify or order-by
 * names. They do this before the track call, so the event goes out after those ids are in place.
 * Two private helpers, setLocationIds and setCommonIds, hold the id-writing steps that several
 * trackers share. Every method is static, and none returns a value.
 */
package com.galvalio.brand.food.catering;

import android.text.TextUtils;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;

/**
 * Has no fields and only static methods, so callers use it without making an instance and each
 * call's only state lives in EventLogIds and the managers it reads.
 */
public class CaterStats {

    public static void trackHomeChannelFirst() {
        StatHelper.trackDefaultWithParams("CATER_HOME_CHANNEL_FIRST", null);
    }

    public static void trackFlashBuyClick() {
        StatHelper.trackDefaultWithParams("CATER_HOME_FLASHBUY", null);
    }

    public static void trackHomeQueue(String storeId) {
        EventLogIds.getInstance().setCity_id(storeId);
        StatHelper.trackDefaultWithParams("CATER_HOME_QUEUE",null);
    }
    
    /**
     * Calls setCommonIds first to refresh city, plaza, login ids and event time, then sends a
     * seven-entry map. The position goes in as text under lbcx, so position 3 becomes "3".
     * resourceId goes under frameIndex and brandId under impressionId. The map also carries the
     * current city from StatHelper and the account manager's phone. resource_id and aliasName both
     * hold the same constant string.
     */
    public static void trackHomeBanner(int position, String resourceId, String brandId) {
        setCommonIds();
        HashMap<String, String> map = new HashMap<>();
        map.put("resource_id", "A01593D489FEF2F5109935D8D1CF29F4");
        map.put("lbcx", String.valueOf(position));
        map.put("location_city", StatHelper.getCurrentCity());
        map.put("frameIndex", resourceId);
        map.put("impressionId", brandId);
        map.put("aliasName", "A01593D489FEF2F5109935D8D1CF29F4");
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("SHOPPING_CATER_HOME_BANNER",map);
    }
    
    public static void trackHomeFixBannerPayment() {
        StatHelper.trackDefaultWithParams("SHOPPING_CATER_HOME_FIXBANNER_PAYMENT",null);
    }
    
    public static void trackHomeFixBannerQueue() {
        StatHelper.trackDefaultWithParams("SHOPPING_CATER_HOME_FIXBANNER_QUEUE",null);
    }
    
    /**
     * Builds the event name by appending couponTimes to the base name, so couponTimes "2" gives
     * SHOPPING_CATER_HOME_COUPON_CLICK2. A null couponTimes appends the text "null", which is how
     * Java string concatenation works. frameId goes under brand_id and couponId under coupon_id.
     */
    public static void trackHomeCouponClick(String frameId, String couponId, String couponTimes) {
        HashMap<String, String> map = new HashMap<>();
        map.put("brand_id", frameId);
        map.put("coupon_id", couponId);
        StatHelper.trackDefaultWithParams("SHOPPING_CATER_HOME_COUPON_CLICK"+couponTimes,map);
    }
    
    public static void trackHomeCouponMore() {
        StatHelper.trackDefaultWithParams("SHOPPING_CATER_HOME_COUPON_MORE",null);
    }
    
    /**
     * Sends the first argument under brand_id and the second under product_id on the default path,
     * without touching EventLogIds.
     */
    public static void trackHomePromoGoods(String producId, String couponId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("brand_id", producId);
        map.put("product_id", couponId);
        StatHelper.trackDefaultWithParams("SHOPPING_CATER_HOME_PROMOGOODS",map);
    }
    
    public static void trackHomePromoMore() {
        StatHelper.trackDefaultWithParams("SHOPPING_CATER_HOME_PROMOMORE",null);
    }
    
    /**
     * Generic default-path sender with no parameters, for events that have no named method here.
     * trackPageEvent further down does the same through the legacy path.
     */
    public static void trackEvent(String eventName) {
        StatHelper.trackDefaultWithParams(eventName,null);
    }
    
    /**
     * Each of the following no-argument home trackers sends one fixed name on the legacy path with
     * no extra ids. Adding a new cuisine entry means adding another method of the same shape.
     */
    public static void trackHomeSw() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_SW");
    }

    /**
     * Copies PlazaManager's current city into EventLogIds before the legacy send, so the refresh
     * event carries the city in effect at that moment.
     */
    public static void trackHomeLocationRefresh() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_LOCATION_REFRESH");
    }

    public static void trackHomeHotpot() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_HOTPOT");
    }

    public static void trackHomeBuffet() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_BUFFET");
    }

    public static void trackHomeXican() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_XICAN");
    }

    public static void trackHomeXiaochi() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_XIAOCHI");
    }

    public static void trackHomeSichuan() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_CHUAN");
    }

    public static void trackHomeCantonese() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_GUANGDONG");
    }

    public static void trackHomeYunnanGuizhou() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_YUNGUI");
    }

    public static void trackHomeJapan() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_JAPAN");
    }

    public static void trackHomeKorea() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_KOREA");
    }

    public static void trackHomeBeijing() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_BEIJING");
    }

    public static void trackHomeHunan() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_XIANG");
    }

    public static void trackHomeJiangzhe() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_JZC");
    }

    public static void trackHomeSoutheastAsia() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_DONGNANYA");
    }

    public static void trackHomeSeafood() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_SEAFOOD");
    }

    public static void trackHomeBbq() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_BBQ");
    }

    public static void trackHomeFujian() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_FUJIAN");
    }

    public static void trackHomeNortheast() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_DONGBEI");
    }

    public static void trackHomeNorthwest() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_XIBEI");
    }

    public static void trackHomeBread() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_BREAD");
    }

    public static void trackHomeCoffeeBar() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_COFFEEBAR");
    }

    public static void trackHomeLefu() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_LEFU");
    }
    
    /**
     * Runs setLocationIds before the send so the legacy event carries the caller's city and plaza.
     * The next four trackers follow the same two steps and differ only in the event name.
     */
    public static void trackHomeFind(String cityid, String plazaId) {
        setLocationIds(cityid, plazaId);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_FIND");
    }
    
    public static void trackHomeSales(String cityid, String plazaId) {
        setLocationIds(cityid, plazaId);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_SALES");
    }
    
    public static void trackHomePickout(String cityid, String plazaId) {
        setLocationIds(cityid, plazaId);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_PICKOUT");
    }
    
    public static void trackHomeAll(String cityid, String plazaId) {
        setLocationIds(cityid, plazaId);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_ALL");
    }
    
    public static void trackHomeClassic(String cityid, String plazaId) {
        setLocationIds(cityid, plazaId);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_CLASSIC");
    }
    
    /**
     * TextUtils.isEmpty treats null and "" alike, and each id is checked on its own. So ("", "p1")
     * writes only the plaza id and leaves the city id in EventLogIds untouched.
     */
    private static void setLocationIds(String cityid, String plazaId) {
        if (!TextUtils.isEmpty(cityid)) {
            EventLogIds.getInstance().setCity_id(cityid);
        }
        if(!TextUtils.isEmpty(plazaId)) {
            EventLogIds.getInstance().setPlaza_id(plazaId);
        }
    }
    
    /**
     * Guards only the city id. The resource id is written unconditionally, so a null or empty
     * resourceId replaces whatever resource id EventLogIds held before the CATER_HOME_BANNER send.
     */
    public static void trackHomeBannerResource(String cityid, String resourceId) {
        if (!TextUtils.isEmpty(cityid)) {
            EventLogIds.getInstance().setCity_id(cityid);
        }
        EventLogIds.getInstance().setResource_id(resourceId);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_BANNER");
    }
    
    public static void trackStoreListSw() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_STORELIST_SW");
    }
    
    /**
     * Legacy-path counterpart of trackEvent, sending any caller-supplied event name with the
     * application context.
     */
    public static void trackPageEvent(String eventName) {
        StatHelper.trackLegacy(AppContextHolder.getContext(),eventName);
    }
    
    /**
     * Stores the location id through setClassifyName, the same slot the category select below
     * uses, so whichever of the two ran last is the value EventLogIds holds.
     */
    public static void trackStoreListLocationSelect(String locationId) {
        EventLogIds.getInstance().setClassifyName(locationId);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_STORELIST_LOCATIONSELECT");
    }
    
    public static void trackStoreListCategorySelect(String categoryId) {
        EventLogIds.getInstance().setClassifyName(categoryId);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_STORELIST_CATEGORYSELECT");
    }
    
    /**
     * The order choice goes into the separate order-by slot, so it does not overwrite the classify
     * name set by the location or category select.
     */
    public static void trackStoreListOrderSelect(String orderId) {
        EventLogIds.getInstance().setOrderbyName(orderId);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_STORELIST_ORDERSELECT");
    }
    
    public static void trackStoreListOtherSelect() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_STORELIST_OTHERSELECT");
    }
    
    /**
     * Store id travels through EventLogIds here. The queue store click further down sends it in
     * the params map instead.
     */
    public static void trackStoreListStore(String storeId) {
        EventLogIds.getInstance().setStoreId(storeId);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_STORELIST_STORE");
    }
    
    public static void trackHomeCouponDiscount() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_COUPONDISCOUNT");
    }
    
    public static void trackHomePromoGoodsTab() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_PROMOGOODS");
    }
    
    public static void trackPlazaCaterHomeSw() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_PLAZACATERHOME_SW");
    }
    
    public static void trackPlazaCaterHomeFind() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_PLAZACATERHOME_FIND");
    }
    
    public static void trackPlazaCaterHomePickout() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_PLAZACATERHOME_PICKOUT");
    }
    
    public static void trackPlazaCaterHomeRestaurantMore() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_PLAZACATERHOME_RESTAUMORE");
    }
    
    public static void trackPlazaCaterHomeCouponMore() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_PLAZACATERHOME_COUPONMORE");
    }
    
    /**
     * Writes the coupon id into EventLogIds before the legacy send, so the event carries which
     * coupon was tapped.
     */
    public static void trackPlazaCaterHomeCoupon(String couponId) {
        EventLogIds.getInstance().setCouponId(couponId);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_PLAZACATERHOME_COUPON");
    }
    
    public static void trackPlazaCaterHomeStore(String storeId) {
        EventLogIds.getInstance().setStoreId(storeId);
        StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_PLAZACATERHOME_STORE");
    }
    
    public static void trackPlazaCaterHomeSale() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_PLAZACATERHOME_SALE");
    }
    
    public static void trackPlazaCaterHomeQueue() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"SHOPPING_PLAZACATERHOME_QUENE");
    }
    
    /**
     * Sets the city from PlazaManager, then maps the list index to an event name: 0 gives
     * CATER_PROMOGOODSLIST_SW, 1 gives the OMINGUP1 variant and 2 the OMINGUP2 variant. The result
     * is sent on the legacy path with no params.
     */
    public static void trackPromoGoodsListSw(int index) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        String eventName = null;
        switch (index) {
        case 0:
            eventName = "CATER_PROMOGOODSLIST_SW";
            break;
        case 1:
            eventName = "CATER_PROMOGOODSLIST_OMINGUP1_SW";
            break;
        case 2:
            eventName = "CATER_PROMOGOODSLIST_OMINGUP2_SW";
            break;
            
        default:
            break;
        }
        StatHelper.trackLegacy(AppContextHolder.getContext(),eventName);
    }
    
    /**
     * Uses the same 0, 1, 2 index scheme as the list view event but different names, for example 1
     * gives CATER_PROMOGOODSLIST_COMINGUP1TAB. It sends on the default path with promotionId under
     * promotion_id.
     */
    public static void trackPromoGoodsListTab(int index, String promotionId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        String eventName = null;
        switch (index) {
        case 0:
            eventName = "CATER_PROMOGOODSLIST_ONTAB";
            break;
        case 1:
            eventName = "CATER_PROMOGOODSLIST_COMINGUP1TAB";
            break;
        case 2:
            eventName = "CATER_PROMOGOODSLIST_COMINGUP2TAB";
            break;
        default:
            break;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("promotion_id", promotionId);
        StatHelper.trackDefaultWithParams(eventName,map);
    }
    
    /**
     * Splits its ids across two channels: productId goes into EventLogIds while promotionId rides
     * in the params map. The index picks ONGOODS, COMINGUP1GOODS or COMINGUP2GOODS for 0, 1 or 2.
     */
    public static void trackPromoGoodsListGoods(int index, String promotionId, String productId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setProduct_id(productId);
        String eventName = null;
        switch (index) {
        case 0:
            eventName = "CATER_PROMOGOODSLIST_ONGOODS";
            break;
        case 1:
            eventName = "CATER_PROMOGOODSLIST_COMINGUP1GOODS";
            break;
        case 2:
            eventName = "CATER_PROMOGOODSLIST_COMINGUP2GOODS";
            break;
        default:
            break;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("promotion_id", promotionId);
        StatHelper.trackDefaultWithParams(eventName,map);
    }
    
    public static void trackOneYuanHomeSw() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_ONEYUAN_HOME_SW");
    }
    
    public static void trackOneYuanHomeBack() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_ONEYUAN_HOME_BACK");
    }
    
    /**
     * Sets city and product in EventLogIds and sends promotionId in the map, the same split the
     * promo list goods tracker uses, under a single fixed event name.
     */
    public static void trackOneYuanGoodsClick(String productId, String promotionId) {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setProduct_id(productId);
        HashMap<String, String> map = new HashMap<>();
        map.put("promotion_id", promotionId);
        StatHelper.trackDefaultWithParams("CATER_ONEYUAN_HOME_GOODS_CLICK",map);
    }
    
    /**
     * Sends only the promotion id in the map and leaves EventLogIds alone, so any city or product
     * ids still held there are whatever earlier calls set.
     */
    public static void trackPromoComingUpRemind(String promotionId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("promotion_id", promotionId);
        StatHelper.trackDefaultWithParams("CATER_PROMOGOODSLIST_COMINGUP_REMIND",map);
    }
    
    /**
     * Mirror of the remind tracker with the cancel event name and the same single promotion_id
     * entry.
     */
    public static void trackPromoComingUpCancel(String promotionId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("promotion_id", promotionId);
        StatHelper.trackDefaultWithParams("CATER_PROMOGOODSLIST_COMINGUP_CANCEL",map);
    }
    
    public static void trackHomeOneYuan() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_ONEYUAN");
    }
    
    public static void trackOneYuanHomeRemind() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_ONEYUAN_HOME_REMIND");
    }
    
    public static void trackOneYuanHomeCancelRemind() {
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_ONEYUAN_HOME_CANCELREMIND");
    }
    
    /**
     * Sets the city from PlazaManager before the legacy search event, like the location refresh
     * tracker.
     */
    public static void trackHomeSearch() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_SEARCH");
    }
    
    /**
     * The queue home trackers pass a new empty map where most other default-path methods pass
     * null. Each call builds its own map, so nothing is shared between sends.
     */
    public static void trackQueueHomeSw() {
        StatHelper.trackDefaultWithParams("CATER_QUEUE_HOME_SW", new HashMap());
    }
    
    public static void trackQueueHomeMyQueue() {
        StatHelper.trackDefaultWithParams("CATER_QUEUE_HOME_MYQUEUE", new HashMap());
    }
    
    public static void trackQueueHomeLocationSelect() {
        StatHelper.trackDefaultWithParams("CATER_QUEUE_HOME_LOCATIONSELECT", new HashMap());
    }
    
    public static void trackQueueHomeCategorySelect() {
        StatHelper.trackDefaultWithParams("CATER_QUEUE_HOME_CATEGORYSELECT", new HashMap());
    }
    
    public static void trackQueueHomeOrderSelect() {
        StatHelper.trackDefaultWithParams("CATER_QUEUE_HOME_ORDERSELECT", new HashMap());
    }
    
    public static void trackQueueHomeOtherSelect() {
        StatHelper.trackDefaultWithParams("CATER_QUEUE_HOME_OTHERSELECT", new HashMap());
    }
    
    /**
     * Store id goes in the params map under store_id rather than into EventLogIds, unlike the
     * store list and plaza store trackers.
     */
    public static void trackQueueHomeStoreClick(String storeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("store_id", storeId);
        StatHelper.trackDefaultWithParams("CATER_QUEUE_HOME_STORECLICK", map);
    }
    
    /**
     * Takes the city from PlazaManager before sending the legacy event, so the caller supplies no
     * ids.
     */
    public static void trackHomeOnlyToday() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        StatHelper.trackLegacy(AppContextHolder.getContext(),"CATER_HOME_ONLYTODAY");
    }
    
    /**
     * Writes the caller's cityId straight into EventLogIds with no emptiness check, unlike
     * setLocationIds. So a null or empty value replaces the held city id. The cancel and
     * cancel-confirm trackers below follow the same two steps.
     */
    public static void trackMyQueueSw(String cityId) {
        EventLogIds.getInstance().setCity_id(cityId);
        StatHelper.trackDefaultWithParams("CATER_MYQUEUE_SW", null);
    }
    
    public static void trackMyQueueCancel(String cityId) {
        EventLogIds.getInstance().setCity_id(cityId);
        StatHelper.trackDefaultWithParams("CATER_MYQUEUE_CANCEL", null);
    }
    
    public static void trackMyQueueCancelConfirm(String cityId) {
        EventLogIds.getInstance().setCity_id(cityId);
        StatHelper.trackDefaultWithParams("CATER_MYQUEUE_CANCELOK", null);
    }
    
    /**
     * Always refreshes city and plaza from PlazaManager. User id and platform user id are written
     * only when the account manager reports a login, so a logged-out call leaves those two ids as
     * EventLogIds already held them. The event time is the current System.currentTimeMillis value
     * formatted by DateFormatUtils at the moment of the call.
     */
    private static void setCommonIds() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
            EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        }
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
    }

}
