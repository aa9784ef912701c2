package com.galvalio.o2o.business.shopping.stat;

import android.text.TextUtils;

import com.galvalio.o2o.stat.StatHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Page and entry tracking of the shopping screens. Unlike the legacy helper, the ids travel as
 * event params; empty ids are left out.
 */
public class ShoppingStatHelper {

    /**
     * 商品列表页
     */
    public static void trackGoodsList(String cityId, String plazaId) {
        Map<String, String> params = new HashMap<String, String>();
        put(params, "city_id", cityId);
        put(params, "plaza_id", plazaId);
        StatHelper.trackEventWithParams("GOODS_GOODSLIST", params);
    }

    /**
     * The shopping entry opens the goods list; the click is tracked as that page.
     */
    public static void onShoppingEntryClick(String cityId, String plazaId) {
        trackGoodsList(cityId, plazaId);
    }

    /**
     * 可购买门店列表页
     */
    public static void trackGoodsStoreList(String cityId, String plazaId, String merchantId, String brandId,
            String productId) {
        Map<String, String> params = new HashMap<String, String>();
        put(params, "city_id", cityId);
        put(params, "plaza_id", plazaId);
        put(params, "merchant_id", merchantId);
        put(params, "brand_id", brandId);
        put(params, "product_id", productId);
        StatHelper.trackEventWithParams("GOODS_BUYABLE_LIST", params);
    }

    /**
     * 商品详情入口
     */
    public static void trackGoodsStoreDetail(String cityId, String plazaId, String productId) {
        Map<String, String> params = new HashMap<String, String>();
        put(params, "city_id", cityId);
        put(params, "plaza_id", plazaId);
        put(params, "product_id", productId);
        StatHelper.trackEventWithParams("GOODS_GOODSLIST_GOODS", params);
    }

    /**
     * 门店商品列表页
     */
    public static void trackCommodityList(String cityId, String plazaId, String merchantId, String storeId,
            String brandId) {
        Map<String, String> params = new HashMap<String, String>();
        put(params, "city_id", cityId);
        put(params, "plaza_id", plazaId);
        put(params, "merchant_id", merchantId);
        put(params, "store_id", storeId);
        put(params, "brand_id", brandId);
        StatHelper.trackEventWithParams("GOODS_STOREGOODSLIST", params);
    }

    /**
     * 购物车入口点击
     */
    public static void trackCartClick(String userId) {
        Map<String, String> params = new HashMap<String, String>();
        put(params, "user_id", userId);
        StatHelper.trackEventWithParams("SHOPPING_CART", params);
    }

    /**
     * 搜索入口点击
     */
    public static void trackSearchClick(String userId) {
        Map<String, String> params = new HashMap<String, String>();
        put(params, "user_id", userId);
        StatHelper.trackEventWithParams("SHOPPING_SEARCH", params);
    }

    private static void put(Map<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }
}
