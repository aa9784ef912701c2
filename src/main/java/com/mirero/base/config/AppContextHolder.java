package com.mirero.base.config;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own. The application sets
 * it in attachBaseContext (setContext) before anything else runs.
 */
public class AppContextHolder {

    /**
     * Values of getEnvironment(): the release build opens the native pages (e.g. the map).
     */
    public static final int ENV_RELEASE = 0;
    public static final int ENV_NATIVE = ENV_RELEASE;

    /**
     * Value of getAppMode() when native pages are used instead of web pages.
     */
    public static final int MODE_NATIVE = 0;

    private static Context context;
    private static Object config;
    private static boolean mainProcess;
    private static boolean appActive;
    private static boolean launched;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context getCurrentAppContext() {
        return context;
    }

    public static Context getInstance() {
        return context;
    }

    public static Context get() {
        return context;
    }

    public static void setConfig(Object appConfig) {
        config = appConfig;
    }

    public static void setMainProcess(boolean isMainProcess) {
        mainProcess = isMainProcess;
    }

    public static void setAppActive(boolean active) {
        appActive = active;
    }

    /**
     * Reads the server environment once, so that it is settled before the first request.
     */
    public static void prepareEnvironment() {
        AppEnvironment.getServerEnvironment();
    }

    public static void markLaunched() {
        launched = true;
    }

    public static boolean isDebug() {
        return AppEnvironment.isDebug();
    }

    /**
     * Setting "mirero.app.env" (system property, an int); ENV_RELEASE when not set.
     */
    public static int getEnvironment() {
        return Integer.getInteger("mirero.app.env", ENV_RELEASE);
    }

    /**
     * Setting "mirero.app.mode" (system property, an int); MODE_NATIVE when not set.
     */
    public static int getAppMode() {
        return Integer.getInteger("mirero.app.mode", MODE_NATIVE);
    }

}
