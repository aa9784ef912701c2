package com.galvalio.o2o.business.trade.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the marketing codes that open the flash-pay ("maidan", pay the bill) page of a store.
 */
public class PromotionUrlUtils {

    private static final String MAIDAN = "maidan";
    private static final String STORE_ID = "storeId";

    /** True for a marketing code whose path names maidan and which carries a storeId. */
    public static boolean isPromotionMaidan(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        if (path == null || !path.toLowerCase().contains(MAIDAN)) {
            return false;
        }
        return !TextUtils.isEmpty(parseUrlParams(url).get(STORE_ID));
    }

    /** The query parameters of the url; a name given twice keeps its first value. */
    public static Map<String, String> parseUrlParams(String url) {
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        int end = url.indexOf('#', start);
        String query = end < 0 ? url.substring(start + 1) : url.substring(start + 1, end);
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = Uri.decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : Uri.decode(pair.substring(eq + 1));
            if (!params.containsKey(name)) {
                params.put(name, value);
            }
        }
        return params;
    }
}
