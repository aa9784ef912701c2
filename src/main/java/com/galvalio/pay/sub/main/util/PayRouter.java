package com.galvalio.pay.sub.main.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;

/**
 * Opens the target of a pay main-page entry (function row, service grid, life services).
 * Web addresses open in the H5 page titled with the entry's name; other addresses are app links
 * and are handed to the app's router (FFanRouter), which opens the page they name.
 */
public class PayRouter {

    private PayRouter() {
    }

    /**
     * @param url      跳转地址
     * @param targetId 目标（跳转）业务ID
     * @param name     名称, the H5 page's title
     * @return false when there is nothing to open
     */
    public static boolean open(Context context, String url, String targetId, String name) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        String address = url.trim();
        Uri uri = Uri.parse(address);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            H5Activity.start(context, address, false, name);
            return true;
        }
        return FFanRouter.route(context, uri);
    }

    public static boolean navigate(Context context, String url, String targetId, String name) {
        return open(context, url, targetId, name);
    }

    public static boolean route(Context context, String url, String targetId, String name) {
        return open(context, url, targetId, name);
    }
}
