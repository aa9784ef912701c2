package com.galvalio.o2o.h5.config;

import android.text.TextUtils;

import com.galvalio.o2o.ffcommon.floatingball.helper.FloatingBallHelper;

import java.util.Map;

/**
 * Floating-ball settings of the H5 pages. The pages are named by their keys in
 * H5UrlConfig.PAGE_PATHS (e.g. "sign"); an H5 page shows the ball when the floating-ball
 * configuration enables its key.
 */
public class H5Config {

    /**
     * Page key to url path of the H5 pages that can show the floating ball. H5Activity registers
     * itself with FloatingBallManager under each key.
     */
    public static final Map<String, String> floatingBallMap = H5UrlConfig.PAGE_PATHS;

    /**
     * The page key of the url, or "" when it is not one of the H5 pages.
     */
    public static String getFloatingBallIconKey(String url) {
        return H5UrlConfig.getPageKeyForUrl(url);
    }

    /**
     * True when the url is an H5 page whose key the floating-ball configuration enables.
     */
    public static boolean isFloatingBallUrl(String url) {
        String key = getFloatingBallIconKey(url);
        return !TextUtils.isEmpty(key) && FloatingBallHelper.getEnabledPages().contains(key);
    }
}
