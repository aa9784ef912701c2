/*
 * Static helpers that send analytics events for the supermarket pages through StatHelper. Most
 * events pass a parameter map from buildCommonParams holding the located city and the user's
 * phone. Besides building the map, that helper and setCommonEventIds write plaza, user, platform
 * user and event time into the shared EventLogIds singleton, so those values stay in place for
 * whatever is logged next. trackStoreClick instead fills EventLogIds only and logs a legacy event
 * with the app context.
 */
package com.galvalio.o2o.business.goodsupermarket.statistics;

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

public class GoodsuperStatistics {

    //商业打点
    public static void trackShoppingCenterClick() {
        StatHelper.trackDefaultWithParams("ST_LIST_SC_CLICK", buildCommonParams());
    }

    public static void trackPlazaDetailChoose() {
        StatHelper.trackDefaultWithParams("MALL_LIST_PLAZADETAIL_CHOOSE", buildCommonParams());
    }

    public static void trackStoreDetailSwitch() {
        // Unlike the tab events, this one sets the full common ids, including city, before
        // sending, and adds a fixed pre_page value.
        final String LABEL = "SMARKET_SMARKETSTOREDETAIL_SW";
        setCommonEventIds();

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("pre_page", "HOMEPAGE_NEW_ENTER");
        paramMap.put("location_city", getCurrentCity());
        paramMap.put("mobile", WandaAccountManager.getInstance().getUserPhone());
        StatHelper.trackDefaultWithParams(LABEL, paramMap);
    }

    public static void trackAllTab() {
        StatHelper.trackDefaultWithParams("SHOPPING_SMARKETLIST_ALLTAB", buildCommonParams());
    }

    public static void trackSmarketTab() {
        StatHelper.trackDefaultWithParams("SHOPPING_SMARKETLIST_SMARKETTAB", buildCommonParams());
    }

    public static void trackCstoreTab() {
        StatHelper.trackDefaultWithParams("SHOPPING_SMARKETLIST_CSTORETAB", buildCommonParams());
    }

    public static void trackStoreClick(String merchantId, int storeId) {
        // Plaza id is set here and again in setCommonEventIds. Merchant id is only overwritten
        // when non-empty, so an empty one leaves the previous value in EventLogIds.
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());

        if (!TextUtils.isEmpty(merchantId)) {
            EventLogIds.getInstance().setMerchant_id(merchantId);
        }
        // storeId + "" turns the int into its decimal string, so 42 becomes "42".
        EventLogIds.getInstance().setStoreId(storeId + "");

        setCommonEventIds();
        StatHelper.trackLegacy(AppContextHolder.getContext(), "SHOPPING_SMARKETLIST_SMARKET");
    }
    
    private static void setCommonEventIds() {
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        // User and platform user ids are only set when the user is logged in; otherwise the
        // previous values in EventLogIds stay.
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
            EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        }
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatDateTime(System.currentTimeMillis()));
    }

    private static String getCurrentCity(){
        // Prefers the city on the cached location; when that is empty it falls back to the
        // BDLocation's city, and it returns null when there is no cached location.
        GalvalioLocation locInfo = LocationManager2.getInstance().readCachedLocation();
        if (locInfo != null) {
            String city = locInfo.getCity();
            if (TextUtils.isEmpty(city)) {
                BDLocation location = locInfo.getBdLocation();
                if (location != null) {
                    return location.getCity();
                }
            } else {
                return city;
            }
        }
        return null;
    }

    private static HashMap buildCommonParams(){
        HashMap map = new HashMap();
        map.put("location_city", getCurrentCity());
        map.put("mobile", WandaAccountManager.getInstance().getUserPhone());

        EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
        // Here only the user id depends on login; the platform user id is set either way, unlike
        // in setCommonEventIds, and the city id isn't set.
        if (WandaAccountManager.getInstance().isLogin()) {
            EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId() );
        }
        EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatDateTime(System.currentTimeMillis()));
        return map;
    }
}
