package com.galvalio.movie.utils;

import com.galvalio.o2o.stat.StatHelper;

import java.util.HashMap;

/**
 * Statistics of the movie order flow.
 */
public class MovieStatUtils {

    /**
     * Records eventId with the order's description under "order_info".
     */
    public static void statCreateOrder(String eventId, String orderInfo) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("order_info", orderInfo);
        StatHelper.trackDefaultWithParams(eventId, params);
    }
}
