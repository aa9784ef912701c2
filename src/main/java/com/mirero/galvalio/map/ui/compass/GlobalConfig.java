/*
 * Holds the process-wide Context used by PreferenceHelper and LocationController, and reads and
 * writes WebGL flags in the default shared preferences through PreferenceHelper. setContext or
 * init must run before any preference call, because PreferenceHelper builds its SharedPreferences
 * from this context on first use.
 */
package com.mirero.galvalio.map.ui.compass;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public class GlobalConfig {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static void init(Context ctx) {
        setContext(ctx);
    }

    public static Context getContext() {
        return context;
    }

    private static boolean webglDetected = false;
    ;
    private static String prefix = "acme";
    private static boolean webglSupported = false;
    ;

    private static AtomicReference<String> stringRef = new AtomicReference<String>();

    /**
     * Reads the "webglDetect" key, which setWebglSupported sets to true, so it answers whether
     * support has ever been recorded.
     */
    public static boolean isWebglDetected() {
        return PreferenceHelper.getInstance().getBoolean("webglDetect", false);
    }

    public static boolean hasDetectWebGL() {
        return isWebglDetected();
    }

    public static boolean isSupportWebGL() {
        return isWebglSupported();
    }

    public static void setSupportWebGL(boolean flag) {
        setWebglSupported(flag);
    }

    public static boolean isWebglSupported() {
        return PreferenceHelper.getInstance().getBoolean("webglSupport", false);
    }

    /**
     * Writes both keys in the "default" scope, where they are stored as "default_webglDetect" and
     * "default_webglSupport".
     */
    public static void setWebglSupported(boolean flag) {
        PreferenceHelper.getInstance().putBoolean("webglDetect", true);
        PreferenceHelper.getInstance().putBoolean("webglSupport", flag);
    }
}
