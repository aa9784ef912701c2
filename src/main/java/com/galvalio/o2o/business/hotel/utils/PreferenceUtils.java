package com.galvalio.o2o.business.hotel.utils;

/**
 * Key-value settings of the hotel and train ticket pages (last search date, picked cities,
 * passengers, tips shown), kept in the app's shared preferences.
 */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    public static String get(String key, String defValue) {
        return com.mirero.base.utils.PreferenceUtils.getString(key, defValue);
    }

    public static boolean get(String key, boolean defValue) {
        return com.mirero.base.utils.PreferenceUtils.getBoolean(key, defValue);
    }

    public static void put(String key, String value) {
        com.mirero.base.utils.PreferenceUtils.putString(key, value);
    }

    public static void put(String key, boolean value) {
        com.mirero.base.utils.PreferenceUtils.putBoolean(key, value);
    }

    public static String getString(String key, String defValue) {
        return com.mirero.base.utils.PreferenceUtils.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        com.mirero.base.utils.PreferenceUtils.putString(key, value);
    }

    public static void save(String key, String value) {
        com.mirero.base.utils.PreferenceUtils.putString(key, value);
    }

    public static void remove(String key) {
        com.mirero.base.utils.PreferenceUtils.remove(key);
    }
}
