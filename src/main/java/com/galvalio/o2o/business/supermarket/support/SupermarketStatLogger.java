/*
 * Reports supermarket and mall analytics events through StatHelper. Most track methods send a
 * params map holding the location city and the user's phone, built by buildStoreParams or
 * buildMallParams. Building the map also writes ids such as plaza, user and event time into the
 * EventLogIds singleton, so those ids are set before the event is sent. Store-level events put the
 * store id into that singleton rather than into the map. trackStoreDetailSw and
 * trackMarketDetailGoods use setCommonIds instead, and either build their own parameters or send
 * none.
 */
package com.galvalio.o2o.business.supermarket.support;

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
 * Supermarket Page event tracking helper, including store detail and sub tabs
 */
public class SupermarketStatLogger {
    
    public static void trackGoodsTab(String storeId) {
        // buildStoreParams is evaluated before onEventWithParams, so the store id and the other
        // ids in EventLogIds are already set when the event is sent.
        StatHelper.onEventWithParams("SMARKET_SMARKETSTOREDETAIL_GOODS_TAB", buildStoreParams(storeId));
    }
    public static void trackPromoGoodsTab(String storeId) {
        StatHelper.onEventWithParams("SMARKET_SMARKETSTOREDETAIL_PROMOGOODSLISTL_TAB", buildStoreParams(storeId));
    }
    public static void trackEposterTab(String storeId) {
        StatHelper.onEventWithParams("SMARKET_SMARKETSTOREDETAIL_EPOSTER", buildStoreParams(storeId));
    }
    public static void trackActivityTab(String storeId) {
        StatHelper.onEventWithParams("SMARKET_SMARKETSTOREDETAIL_ACTIVITY", buildStoreParams(storeId));
    }
    public static void trackShakeTab(String storeId) {
        StatHelper.onEventWithParams("SMARKET_SMARKETSTOREDETAIL_SHAKE", buildStoreParams(storeId));
    }
    public static void trackScanTab(String storeId) {
        StatHelper.onEventWithParams("SMARKET_SMARKETSTOREDETAIL_SCAN", buildStoreParams(storeId));
    }

    /**
     * Unlike buildMallParams, this sets the user id even when no one is logged in, and it also
     * sets the city id and the store id.
     */
    private static HashMap<String, String> buildStoreParams(String storeId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getCityName());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());

        // The store id goes only into the shared EventLogIds, not into the returned map.
        EventLogIds.getInstance().setStoreId(storeId);

        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));

        return params;
    }

    public static void trackMallListEnter() {
        StatHelper.onEventWithParams("MALL_LIST_ENTER", buildMallParams());
    }

    public static void trackMallListAllTab() {
        StatHelper.onEventWithParams("MALL_LIST_ALL_TAB", buildMallParams());
    }

    public static void trackPlazaDetailTab() {
        StatHelper.onEventWithParams("MALL_LIST_PLAZADETAIL_TAB", buildMallParams());
    }

    public static void trackDepartmentStoreTab() {
        StatHelper.onEventWithParams("MALL_LIST_DEPARTMENTSTORE_TAB", buildMallParams());
    }

    public static void trackStList() {
        StatHelper.onEventWithParams("ST_LIST_SC", buildMallParams());
    }

    public static void trackApplianceTab() {
        StatHelper.onEventWithParams("MALL_LIST_APPLIANCE_TAB", buildMallParams());
    }

    public static void trackPromotion(String storeId, String goodsId) {
        // The store and product ids are written to EventLogIds first, because buildMallParams does
        // not set them.
        EventLogIds.getInstance().setStoreId(storeId);
        EventLogIds.getInstance().setProduct_id(goodsId);
        StatHelper.onEventWithParams("SUPERMART_PROMOTION", buildMallParams());
    }
    
    public static void trackPromotionLiqg(String storeId, String goodsId) {
        EventLogIds.getInstance().setStoreId(storeId);
        EventLogIds.getInstance().setProduct_id(goodsId);
        StatHelper.onEventWithParams("SUPERMART_PROMOTION_LIQG", buildMallParams());
    }

    //=====================================common track events=======================================
    private static void setCommonIds() {
        // Sets the city id, the user id only when someone is logged in, and the event time; unlike
        // the params builders, it leaves the plaza id and the platform user id untouched.
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));
    }

    public static void trackPlazaListBanner() {
        StatHelper.onEventWithParams("SHOPPING_PLAZALIST_BANNER", buildMallParams());
    }

    private static String getCityName() {
        // Prefers the city on the cached location, falls back to the city on its Baidu location,
        // and returns null if neither exists; a null city is still put into the params map.
        GalvalioLocation lastLocation = LocationManager2.getInstance().readCachedLocation();
        if (lastLocation != null) {
            String city = lastLocation.getCity();
            if (!TextUtils.isEmpty(city)) {
                return city;
            } else {
                BDLocation bdLocation = lastLocation.getBdLocation();
                if (bdLocation != null) {
                    return bdLocation.getCity();
                }else{
                    return null;
                }
            }
        }
        return null;
    }

    private static HashMap<String, String> buildMallParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("location_city", getCityName());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());

        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());

        // When nobody is logged in, the user id in EventLogIds is not written here.
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }
        EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatTime(System.currentTimeMillis()));

        return params;
    }

    public static void trackStoreDetailSw(String startType) {
        // The ids are set first, then a separate map carries startType as pre_page along with the
        // city and phone.
        setCommonIds();

        HashMap<String, String> params = new HashMap<>();
        params.put("pre_page", startType);
        params.put("location_city", getCityName());
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());

        StatHelper.onEventWithParams("SMARKET_SMARKETSTOREDETAIL_SW", params);
    }

    public static void trackMarketDetailGoods(String storeId) {
        setCommonIds();

        EventLogIds.getInstance().setStoreId(storeId);

        // Sends the event with no params map, after the common ids and the store id have been
        // written to EventLogIds.
        StatHelper.onEvent(AppContextHolder.getContext(), "MARKET_DETAILPAGE_GOODS");
    }
}
