package com.galvalio.o2o.business.trade.utils;

import com.galvalio.o2o.stat.StatHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Events of the flash-pay (pay at the counter) pages: entrances, list, pay page and discounts.
 */
public class FlashPayStatTracker {

    private static final String CITY_ID = "city_id";
    private static final String PLAZA_ID = "plaza_id";
    private static final String STORE_ID = "store_id";

    /** Entrance of the flash-pay list opened through the trade navigator. */
    public static void track(String cityId, String plazaId) {
        StatHelper.trackDefaultWithParams("MALL_FLASHPAY_ENTRANCE", params(cityId, plazaId, null));
    }

    public static void trackFlashPay() {
        StatHelper.trackDefault("MALL_FLASHPAY_PAY");
    }

    public static void trackPageShow(String cityId, String plazaId, String storeId) {
        StatHelper.trackDefaultWithParams("MALL_FLASHPAY_PAY_SW", params(cityId, plazaId, storeId));
    }

    public static void trackDiscountSelected(String cityId, String plazaId, String storeId) {
        StatHelper.trackDefaultWithParams("MALL_FLASHPAY_PAY_DISCOUNT", params(cityId, plazaId, storeId));
    }

    public static void trackFlashPayList(String cityId, String plazaId) {
        StatHelper.trackDefaultWithParams("MALL_FLASHPAY_LIST_SW", params(cityId, plazaId, null));
    }

    public static void trackFlashPayListShop(String cityId, String plazaId, String storeId) {
        StatHelper.trackDefaultWithParams("MALL_FLASHPAY_LIST_SHOP", params(cityId, plazaId, storeId));
    }

    public static void trackFlashPayListPreferentialRules(String cityId, String plazaId, String storeId) {
        StatHelper.trackDefaultWithParams("MALL_FLASHPAY_LIST_PREFERENTIAL_RULES", params(cityId, plazaId, storeId));
    }

    /** Banner of the flash-pay home shown city wide. */
    public static void trackCityLfLbt(String cityId) {
        StatHelper.trackDefaultWithParams("MALL_FLASHPAY_HOME_CITY_LBT", params(cityId, null, null));
    }

    /** Banner of the flash-pay home shown for one plaza. */
    public static void trackPlazaLfLbt(String cityId, String plazaId) {
        StatHelper.trackDefaultWithParams("MALL_FLASHPAY_HOME_PLAZA_LBT", params(cityId, plazaId, null));
    }

    public static void trackShopDetailFlashPayButton(String cityId, String plazaId) {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_FLASHPAY_BUTTON", params(cityId, plazaId, null));
    }

    public static void trackPayListClick(String cityId, String plazaId) {
        StatHelper.trackDefaultWithParams("MALL_PLAZADETAIL_FLASHPAY_LIST", params(cityId, plazaId, null));
    }

    private static Map<String, String> params(String cityId, String plazaId, String storeId) {
        Map<String, String> params = new HashMap<>();
        if (cityId != null) {
            params.put(CITY_ID, cityId);
        }
        if (plazaId != null) {
            params.put(PLAZA_ID, plazaId);
        }
        if (storeId != null) {
            params.put(STORE_ID, storeId);
        }
        return params;
    }
}
