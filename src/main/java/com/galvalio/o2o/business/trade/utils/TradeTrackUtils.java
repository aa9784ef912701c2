package com.galvalio.o2o.business.trade.utils;

import com.galvalio.o2o.stat.StatHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Events of the recommendations shown under the shopping cart.
 */
public class TradeTrackUtils {

    public static void trackRecommendShow(String title, String id) {
        StatHelper.trackDefaultWithParams("ORDER_CART_RECOMMEND_SW", params(title, id));
    }

    public static void trackRecommendClick(String title, String id) {
        StatHelper.trackDefaultWithParams("ORDER_CART_RECOMMEND", params(title, id));
    }

    private static Map<String, String> params(String title, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("title", title == null ? "" : title);
        params.put("id", id == null ? "" : id);
        return params;
    }
}
