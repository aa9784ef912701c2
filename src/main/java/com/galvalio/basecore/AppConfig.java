package com.galvalio.basecore;

/**
 * App settings kept with the app preferences (AppPrefs): the entrance (floating activity
 * entrance) type and time, the splash ("flash screen") image and duration, and guide flags.
 */
public class AppConfig {

    private static final String KEY_ENTRANCE_TIME = "entrance_time";
    private static final String KEY_FLASH_SCREEN_URL = "flash_screen_url";
    private static final String KEY_FLASH_SCREEN_DURATION = "flash_screen_duration";
    private static final String KEY_HOME_GUIDE_SHOWN = "home_guide_shown";
    private static final String KEY_PUSH_NOTIFICATION_TIME = "push_notification_time";
    private static final int DEFAULT_FLASH_SCREEN_DURATION = 3;

    /**
     * Host of the H5 pages for the current server environment.
     */
    public static String getH5Host() {
        return com.galvalio.basecore.config.api.ApiVersionProvider.getH5Host();
    }

    /**
     * Base address of the API server for the current server environment.
     */
    public static String getServerUrl() {
        return com.galvalio.basecore.config.api.ApiVersionProvider.getBaseUrl();
    }

    /**
     * Host name the API server's cookies are kept under.
     */
    public static String getCookieHost() {
        return com.galvalio.basecore.config.api.ApiVersionProvider.getDomain();
    }

    public static int getInt(String key, int defValue) {
        return AppPrefs.getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return AppPrefs.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        AppPrefs.putString(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return AppPrefs.getBoolean(key, defValue);
    }

    public static void put(String key, Boolean value) {
        AppPrefs.putBoolean(key, value != null && value);
    }

    /**
     * The entrance type; -1 turns the entrance off.
     */
    public static void setEntranceType(int type) {
        AppPrefs.putInt(AppPrefs.KEY_ENTRANCE_TYPE, type);
        AppPrefs.putBoolean(AppPrefs.KEY_ENTRANCE_ENABLED, type != -1);
    }

    public static int getEntranceType() {
        return AppPrefs.getEntranceType();
    }

    public static void setEntranceTime(long time) {
        AppPrefs.putLong(KEY_ENTRANCE_TIME, time);
    }

    public static long getEntranceTime() {
        return AppPrefs.getLong(KEY_ENTRANCE_TIME, 0L);
    }

    /**
     * Address of the splash image, "" when there is none.
     */
    public static String getFlashScreenUrl() {
        return AppPrefs.getString(KEY_FLASH_SCREEN_URL, "");
    }

    /**
     * How long the splash image shows, in seconds.
     */
    public static int getFlashScreenDuration() {
        return AppPrefs.getInt(KEY_FLASH_SCREEN_DURATION, DEFAULT_FLASH_SCREEN_DURATION);
    }

    public static boolean isHomeGuideShown() {
        return AppPrefs.getBoolean(KEY_HOME_GUIDE_SHOWN, false);
    }

    public static void setHomeGuideShown() {
        AppPrefs.putBoolean(KEY_HOME_GUIDE_SHOWN, true);
    }

    /**
     * Records when a push notification was last shown.
     */
    public static void onPushNotificationShown() {
        AppPrefs.putLong(KEY_PUSH_NOTIFICATION_TIME, System.currentTimeMillis());
    }
}
