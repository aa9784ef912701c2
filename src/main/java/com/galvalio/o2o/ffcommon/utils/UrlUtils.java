package com.galvalio.o2o.ffcommon.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Reads the page options that an H5 url carries in its query.
 */
public class UrlUtils {

    /** Query parameter of an H5 url that turns swipe-to-close on ("1") or off ("0"). */
    public static final String PARAM_ENABLE_FLING_BACK = "enableFlingBack";

    /**
     * True when the url asks for swipe-to-close to be off (enableFlingBack=0 or false). An empty
     * or unparsable url gives false.
     */
    public static boolean isSlidingDisabled(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            String value = Uri.parse(url).getQueryParameter(PARAM_ENABLE_FLING_BACK);
            return "0".equals(value) || "false".equalsIgnoreCase(value);
        } catch (Throwable t) {
            return false;
        }
    }
}
