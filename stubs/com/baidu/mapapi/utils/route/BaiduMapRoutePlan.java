// Stand-in for the Baidu map SDK (not served by any registry): there is no map app to hand the route to,
// so these calls do nothing.
package com.baidu.mapapi.utils.route;

import android.content.Context;

public class BaiduMapRoutePlan {

    public static void openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
    }

    public static void openBaiduMapTransitRoute(RouteParaOption option, Context context) {
    }

    public static void openBaiduMapWalkingRoute(RouteParaOption option, Context context) {
    }

    public static void finish(Context context) {
    }
}
