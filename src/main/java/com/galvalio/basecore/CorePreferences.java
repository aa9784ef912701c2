package com.galvalio.basecore;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirero.base.config.AppContextHolder;

/**
 * Preferences of the core module: the selected server environment, the silent flag and the
 * server address overrides that ApiVersionProvider reads.
 */
public class CorePreferences {

    private static final String PREFS_NAME = "core_prefs";
    private static final String KEY_ENVIRONMENT = "server_environment";
    private static final String KEY_SILENT = "silent";

    private static SharedPreferences prefs;

    /**
     * Opens the preference file early; every accessor also opens it on first use.
     */
    public static void initPrefs() {
        getPrefs();
    }

    /**
     * The stored server environment (ordinal of AppEnvironment.ServerEnvironment), or -1 when none
     * was stored, so that AppEnvironment falls back to its own setting.
     */
    public static int getEnvironment() {
        SharedPreferences p = getPrefs();
        return p == null ? -1 : p.getInt(KEY_ENVIRONMENT, -1);
    }

    public static void setEnvironment(int env) {
        SharedPreferences p = getPrefs();
        if (p != null) {
            p.edit().putInt(KEY_ENVIRONMENT, env).apply();
        }
    }

    public static boolean isSilent() {
        SharedPreferences p = getPrefs();
        return p != null && p.getBoolean(KEY_SILENT, false);
    }

    public static void setSilent(boolean silent) {
        SharedPreferences p = getPrefs();
        if (p != null) {
            p.edit().putBoolean(KEY_SILENT, silent).apply();
        }
    }

    /**
     * A stored string, or null when there is none or no context is available yet.
     */
    public static String getString(String key) {
        SharedPreferences p = getPrefs();
        return p == null ? null : p.getString(key, null);
    }

    private static synchronized SharedPreferences getPrefs() {
        if (prefs == null) {
            Context context = AppContextHolder.getContext();
            if (context != null) {
                prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            }
        }
        return prefs;
    }
}
