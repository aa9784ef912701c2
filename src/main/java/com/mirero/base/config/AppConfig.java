package com.mirero.base.config;

import android.content.Context;

/**
 * Application-wide settings: the context, whether this is a release (production) setup, and
 * whether the native or the web pages are used.
 */
public class AppConfig {

    public static final int MAP_TYPE_NATIVE = 1;
    public static final int RUN_MODE_NATIVE = AppContextHolder.MODE_NATIVE;

    private static int mapType;

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    public static Context getAppContext() {
        return AppContextHolder.getContext();
    }

    public static boolean isRelease() {
        return AppEnvironment.getServerEnvironment() == AppEnvironment.ServerEnvironment.Product;
    }

    public static int getRunMode() {
        return AppContextHolder.getAppMode();
    }

    /**
     * The web map is used until a page switches to the native one.
     */
    public static void setMapType(int type) {
        mapType = type;
    }

    public static int getMapType() {
        return mapType;
    }

}
