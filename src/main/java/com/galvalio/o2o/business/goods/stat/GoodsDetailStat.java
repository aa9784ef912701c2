/*
 * Records statistics events for the goods detail screen. Each tracking method first writes context
 * ids into EventLogIds and only then logs a named event through StatHelper. The like, cancel-like
 * and back events take their ids from the caller and set only the non-empty ones. trackSelection
 * instead reads city, plaza and user from the current managers and sends its own parameter map.
 */
package com.galvalio.o2o.business.goods.stat;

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

public class GoodsDetailStat {

    public static void trackLike(String cityId, String plazaId, String storeId, String productId, String brandId) {
        fillDetailIds(cityId, plazaId, storeId, productId);
        // The brand id is known only after the goods content loads; an empty or null value leaves
        // the brand setter uncalled.
        if(!TextUtils.isEmpty(brandId)) {
            EventLogIds.getInstance().setBrandId(brandId);
        }

        // Logged after all ids are set, so the event is recorded with the values written just
        // above.
        StatHelper.trackLegacy(AppContextHolder.getContext(), "GOODS_GOODSDETAIL_LIKE");
    }

    public static void trackCancelLike(String cityId, String plazaId, String storeId, String productId, String brandId) {
        fillDetailIds(cityId, plazaId, storeId, productId);
        if(!TextUtils.isEmpty(brandId)) {
            EventLogIds.getInstance().setBrandId(brandId);
        }

        StatHelper.trackLegacy(AppContextHolder.getContext(), "GOODS_GOODSDETAIL_CANCEL_LIKE");
    }

    public static void trackBack(String cityId, String plazaId, String storeId, String productId) {
        fillDetailIds(cityId, plazaId, storeId, productId);
        StatHelper.trackLegacy(AppContextHolder.getContext(), "GOODS_GOODSDETAIL_BACK");
    }

    /**
     * Store and product ids are set after the city, plaza, user and time fields, each only when
     * non-empty.
     */
    private static void fillDetailIds(String cityId, String plazaId, String storeId, String productId) {
        fillEventIds(cityId, plazaId);
        if(!TextUtils.isEmpty(storeId)) {
            EventLogIds.getInstance().setStoreId(storeId);
        }

        if(!TextUtils.isEmpty(productId)) {
            EventLogIds.getInstance().setProduct_id(productId);
        }

    }

    public static void fillEventIds(String cityId, String plazaId) {
        if(!TextUtils.isEmpty(cityId)) {
            EventLogIds.getInstance().setCity_id(cityId);
        }

        if(!TextUtils.isEmpty(plazaId)) {
            EventLogIds.getInstance().setPlaza_id(plazaId);
        }

        // The user id is set only for a logged-in account, while the event time is stamped on
        // every call.
        if(WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        }

        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatEventTime(System.currentTimeMillis()));

    }

    public static void trackSelection(String marketId, String goodsId){
        fillCurrentEventIds();
        HashMap<String,String> params = new HashMap<String,String>();
        // location_city may be null when no city can be found; it is put into the map as returned.
        params.put("location_city", getLocationCity());
        params.put("puid", WandaAccountManager.getInstance().getPlatformUserId());
        params.put("store_id", marketId);
        params.put("product_id",goodsId);
        params.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams("DEPARTMENTSTORE_DEPARTMENTDETAIL_SELECTION", params);
    }

    private static void fillCurrentEventIds() {
        // Unlike fillEventIds, every field here is set unconditionally from the current plaza and
        // account managers.
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatEventTime(System.currentTimeMillis()));
    }

    /**
     * Returns the cached location's city. If that city is null or empty, it falls back to the city
     * of the cached Baidu location and returns it as given, even when empty. It returns null when
     * there is no cached location or no Baidu location.
     */
    public static String getLocationCity() {
        GalvalioLocation galvalioLocation = LocationManager2.getInstance().readCachedLocation();
        if (galvalioLocation != null) {
            String city = galvalioLocation.getCity();
            if (!TextUtils.isEmpty(city)) {
                return city;
            } else {
                BDLocation bdLocation = galvalioLocation.getBdLocation();
                if (bdLocation != null) {
                    city = bdLocation.getCity();
                    return city;
                } else {
                    return null;
                }
            }
        } else {
            return null;
        }
    }

}
