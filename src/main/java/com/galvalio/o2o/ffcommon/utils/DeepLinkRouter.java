package com.galvalio.o2o.ffcommon.utils;

import android.content.Context;

import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.base.ffservice.router.RouteCallback;

/**
 * Opens a deep link (an app scheme link or a web url) through FFanRouter.
 */
public final class DeepLinkRouter {

    private DeepLinkRouter() {
    }

    public static boolean open(Context context, String url) {
        return FFanRouter.route(context, url);
    }

    /**
     * deepLinkType tells where the link came from (e.g. 101 the scan result page, 104 the
     * scanner); every type is routed the same way. callback may be null for the default one.
     * False when the link could not be opened.
     */
    public static boolean open(Context context, int deepLinkType, String url, RouteCallback callback) {
        if (callback == null) {
            return FFanRouter.route(context, url);
        }
        return FFanRouter.route(context, url, callback);
    }
}
