package com.galvalio.o2o.business.trade.utils;

import com.galvalio.o2o.stat.StatHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Events of the movie sale package goods: cart, confirm page, detail and ticket entrance.
 */
public class MovieSalePkUtils {

    public static void recordCategory(String categoryId) {
        Map<String, String> params = new HashMap<>();
        params.put("category_id", categoryId == null ? "" : categoryId);
        StatHelper.trackDefaultWithParams("MOVIE_SALEPK_CATEGORY", params);
    }

    public static void reportCartStat(String storeIds, String skuIds) {
        StatHelper.trackDefaultWithParams("MOVIE_SALEPK_CART_SW", idParams(storeIds, skuIds));
    }

    public static void onConfirmPageOpened(String storeIds, String skuIds) {
        StatHelper.trackDefaultWithParams("MOVIE_SALEPK_AFFIRM_SW", idParams(storeIds, skuIds));
    }

    public static void onOrderSubmitted(String storeIds, String skuIds) {
        StatHelper.trackDefaultWithParams("MOVIE_SALEPK_AFFIRM_SUBMIT", idParams(storeIds, skuIds));
    }

    public static void trackBuyTicketClick() {
        StatHelper.trackDefault("MOVIE_SALEPK_PAYSUCCESS_BUYTICKET");
    }

    /** The coupon details of the goods were unfolded. */
    public static void show() {
        StatHelper.trackDefault("MOVIE_SALEPK_DETAIL_SHOW");
    }

    /** The coupon details of the goods were folded. */
    public static void hide() {
        StatHelper.trackDefault("MOVIE_SALEPK_DETAIL_HIDE");
    }

    private static Map<String, String> idParams(String storeIds, String skuIds) {
        Map<String, String> params = new HashMap<>();
        params.put("store_ids", storeIds == null ? "" : storeIds);
        params.put("sku_ids", skuIds == null ? "" : skuIds);
        return params;
    }
}
