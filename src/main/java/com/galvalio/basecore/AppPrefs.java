package com.galvalio.basecore;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.base.utils.GsonProvider;


/**
 * App-wide preferences: plain key/value access plus the named values the app keeps (city and
 * plaza choice, cached lists, click counters, profile, sale state). Reads give the default, and
 * writes are dropped, while no application context is set.
 */
public class AppPrefs {

    private static final String PREFS_NAME = "app_prefs";

    private static final String KEY_CURRENT_CITY_ID = "current_city_id";
    private static final String KEY_CURRENT_PLAZA_ID = "current_plaza_id";
    private static final String KEY_GPS_CITY_ID = "gps_city_id";
    private static final String KEY_CITY_LIST_JSON = "city_list_json";
    private static final String KEY_PLAZA_LIST_JSON = "plaza_list_json_";
    private static final String KEY_RECOMMEND_PLAZA_JSON = "recommend_plaza_json";
    private static final String KEY_CACHED_LOCATION = "cached_location";
    private static final String KEY_SEARCH_HISTORY = "search_history";
    private static final String KEY_CLICK_COUNT = "click_count_";
    private static final String KEY_NAV_CLICK_COUNT = "nav_click_count_";
    private static final String KEY_SERVICE_CLICK_COUNT = "service_click_count_";
    private static final String KEY_PROFILE = "profile";
    private static final String KEY_OBJECT = "object_";
    static final String KEY_ENTRANCE_TYPE = "entrance_type";
    static final String KEY_ENTRANCE_ENABLED = "entrance_enabled";
    private static final String KEY_LOGIN_LOTTERY_DATE = "login_lottery_date";
    private static final String KEY_SAFARI_SALE_SHOWN = "safari_sale_shown";
    private static final String KEY_SAFARI_SALE_COUNT = "safari_sale_count";
    private static final String KEY_SAFARI_OPEN_TIME = "safari_open_time";
    private static final String KEY_ACTIVITY_URL = "activity_url";

    private static SharedPreferences prefs;

    // ====================================== plain values ======================================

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

    public static String getString(String key, String defValue) {
        SharedPreferences p = getPrefs();
        return p == null ? defValue : p.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences p = getPrefs();
        if (p != null) {
            p.edit().putString(key, value).apply();
        }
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
     * Removes every stored value.
     */
    public static void clearAll() {
        SharedPreferences p = getPrefs();
        if (p != null) {
            p.edit().clear().apply();
        }
    }

    // ====================================== city and plaza ======================================

    public static String getCurrentCityId() {
        return getString(KEY_CURRENT_CITY_ID, "");
    }

    public static void setCurrentCityId(String cityId) {
        putString(KEY_CURRENT_CITY_ID, cityId);
    }

    public static String getCurrentPlazaId() {
        return getString(KEY_CURRENT_PLAZA_ID, "");
    }

    public static void setCurrentPlazaId(String plazaId) {
        putString(KEY_CURRENT_PLAZA_ID, plazaId);
    }

    public static String getGpsCityId() {
        return getString(KEY_GPS_CITY_ID, "");
    }

    public static void setGpsCityId(String cityId) {
        putString(KEY_GPS_CITY_ID, cityId);
    }

    public static String getCityListJson() {
        return getString(KEY_CITY_LIST_JSON, "");
    }

    public static void setCityListJson(String json) {
        putString(KEY_CITY_LIST_JSON, json);
    }

    /**
     * The plaza list stored for cityId.
     */
    public static String getPlazaListJson(String cityId) {
        return getString(KEY_PLAZA_LIST_JSON + cityId, "");
    }

    public static void setPlazaListJson(String cityId, String json) {
        putString(KEY_PLAZA_LIST_JSON + cityId, json);
    }

    public static String getRecommendPlazaJson() {
        return getString(KEY_RECOMMEND_PLAZA_JSON, "");
    }

    public static void setRecommendPlazaJson(String json) {
        putString(KEY_RECOMMEND_PLAZA_JSON, json);
    }

    public static String getCachedLocation() {
        return getString(KEY_CACHED_LOCATION, "");
    }

    public static void setCachedLocation(String json) {
        putString(KEY_CACHED_LOCATION, json);
    }

    public static String getSearchHistory() {
        return getString(KEY_SEARCH_HISTORY, "");
    }

    public static void setSearchHistory(String history) {
        putString(KEY_SEARCH_HISTORY, history);
    }

    // ====================================== click counters ======================================

    public static int getClickCount(int id) {
        return getInt(KEY_CLICK_COUNT + id, 0);
    }

    public static void setClickCount(int id, int count) {
        putInt(KEY_CLICK_COUNT + id, count);
    }

    public static int getNavClickCount(int navId) {
        return getInt(KEY_NAV_CLICK_COUNT + navId, 0);
    }

    public static void setNavClickCount(int navId, int count) {
        putInt(KEY_NAV_CLICK_COUNT + navId, count);
    }

    public static int getServiceClickCount(int navId) {
        return getInt(KEY_SERVICE_CLICK_COUNT + navId, 0);
    }

    public static void setServiceClickCount(int navId, int count) {
        putInt(KEY_SERVICE_CLICK_COUNT + navId, count);
    }

    // ====================================== profile and objects ======================================

    public static void saveProfile(String json) {
        putString(KEY_PROFILE, json);
    }

    public static void clearProfile() {
        SharedPreferences p = getPrefs();
        if (p != null) {
            p.edit().remove(KEY_PROFILE).apply();
        }
    }

    /**
     * True while a profile is saved (saveProfile, until clearProfile).
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getString(KEY_PROFILE, null));
    }

    /**
     * Stores object as JSON under its class; getObject reads it back.
     */
    public static void saveObject(Object object) {
        if (object != null) {
            putString(KEY_OBJECT + object.getClass().getName(), GsonProvider.getGson().toJson(object));
        }
    }

    public static <T> T getObject(Class<T> type) {
        String json = getString(KEY_OBJECT + type.getName(), null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonProvider.getGson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    // ====================================== entrance, lottery, sale ======================================

    public static int getEntranceType() {
        return getInt(KEY_ENTRANCE_TYPE, 0);
    }

    public static boolean isEntranceEnabled() {
        return getBoolean(KEY_ENTRANCE_ENABLED, false);
    }

    /**
     * The day (DateFormatUtils.formatDate) the login lottery was last given, "" if never.
     */
    public static String getLastLoginLotteryDate() {
        return getString(KEY_LOGIN_LOTTERY_DATE, "");
    }

    public static void markLoginLotteryGiven() {
        putString(KEY_LOGIN_LOTTERY_DATE, DateFormatUtils.formatDate(System.currentTimeMillis()));
    }

    public static void setSafariSaleShown(boolean shown) {
        putBoolean(KEY_SAFARI_SALE_SHOWN, shown);
    }

    public static int getSafariSaleCount() {
        return getInt(KEY_SAFARI_SALE_COUNT, -1);
    }

    public static void setSafariSaleCount(int count) {
        putInt(KEY_SAFARI_SALE_COUNT, count);
    }

    public static void setSafariSaleCountAndUrl(int count, String url) {
        setSafariSaleCount(count);
        putString(KEY_ACTIVITY_URL, url);
    }

    public static String getActivityUrl() {
        return getString(KEY_ACTIVITY_URL, "");
    }

    public static void setSafariOpenTime(long time) {
        putLong(KEY_SAFARI_OPEN_TIME, time);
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
