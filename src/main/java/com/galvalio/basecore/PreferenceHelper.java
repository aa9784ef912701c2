package com.galvalio.basecore;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirero.base.config.AppContextHolder;

/**
 * Plain key/value preferences kept in one shared preferences file. Reads give the default, and
 * writes are dropped, while no application context is set.
 */
public class PreferenceHelper {

    private static final String PREFS_NAME = "preference_helper";

    protected static SharedPreferences getPrefs() {
        Context context = AppContextHolder.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences p = getPrefs();
        return p == null ? defValue : p.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences p = getPrefs();
        if (p != null) {
            p.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * A null value is stored as false.
     */
    public static void put(String key, Boolean value) {
        putBoolean(key, value != null && value);
    }

    public static void putValue(String key, boolean value) {
        putBoolean(key, value);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        SharedPreferences p = getPrefs();
        return p == null ? defValue : p.getString(key, defValue);
    }

    public static String getStringOrDefault(String key, String defValue) {
        return getString(key, defValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences p = getPrefs();
        if (p != null) {
            p.edit().putString(key, value).apply();
        }
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        SharedPreferences p = getPrefs();
        return p == null ? defValue : p.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        SharedPreferences p = getPrefs();
        if (p != null) {
            p.edit().putInt(key, value).apply();
        }
    }

    public static long getLong(String key, long defValue) {
        SharedPreferences p = getPrefs();
        return p == null ? defValue : p.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        SharedPreferences p = getPrefs();
        if (p != null) {
            p.edit().putLong(key, value).apply();
        }
    }

    public static void remove(String key) {
        SharedPreferences p = getPrefs();
        if (p != null) {
            p.edit().remove(key).apply();
        }
    }
}
