/*
 * Sends analytics events for a coupon's store list. Each public method puts the coupon id into a
 * parameter map, adds shared context through addCommonParams, then tracks the event under its
 * fixed name.
 */
package com.galvalio.o2o.business.coupon.helper;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.DateFormatUtils;
import com.wbtech.ums.model.EventLogIds;

import java.util.HashMap;

public class CouponStatHelper {
    public static void trackStoreListSwitch(String couponId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("coupon_id", couponId);
        addCommonParams(params);
        StatHelper.trackDefaultWithParams("COUPON_DETAIL_STORE_LIST_SW", params);
    }

    public static void trackStoreList(String couponId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("coupon_id", couponId);
        addCommonParams(params);
        StatHelper.trackDefaultWithParams("COUPON_DETAIL_STORE_LIST", params);
    }

    /**
     * Only the city name goes into the map; the time, user ids and city id are written to the
     * EventLogIds singleton, so they are set before trackDefaultWithParams runs.
     */
    private static void addCommonParams(HashMap<String, String> params) {
        params.put("location_city", PlazaManager.getInstance().getCurrentCityName());
        // The event time is taken at the moment of this call, formatted by DateFormatUtils.
        EventLogIds.getInstance().setEventTime(DateFormatUtils.formatDateTime(System.currentTimeMillis()));
        EventLogIds.getInstance().setUser_id(WandaAccountManager.getInstance().getUserId());
        EventLogIds.getInstance().setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
    }
}
