/*
 * Holds process-wide static settings for the map data service: a debug switch and a base URL.
 * Turning debug on replaces the base URL with a second host.
 */
package com.mirero.galvalio.map.http.httpservice;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public class MapConfig {

    private static boolean debug = false;
    private static String baseUrl = "http://imapdata.intra.mapservice.example/";


    public static boolean isDebug() {
        return debug;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void enableDebug() {
        debug = true;
        if (debug) {
            baseUrl = "http://imapdata.intra.sit.mapservice.example/";
        }
    }


    /**
     * Debug mode follows the FLAG_DEBUGGABLE bit of the app's flags. A null context or any other
     * exception is logged and leaves the settings unchanged. Call this before PanoramaPointLoader
     * is first used, because that loader reads the base URL only once.
     */
    public static void setDebugByContext(Context context) {
        try {
            boolean isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            if (isDebug) {
                enableDebug();
            }
        } catch (Exception e) {
            Log.e("MapConfig", "setDebugByContext", e);
        }

    }

}
