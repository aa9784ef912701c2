package com.galvalio.o2o.business.smartlife.cache;

import com.galvalio.basecore.AppConfig;

/**
 * When a cached answer was saved, under its key: it stays valid for a day.
 */
public class CacheTimeManager {

    private static final long VALID_MILLIS = 24L * 60 * 60 * 1000;

    public static void recordTime(String key) {
        AppConfig.putString(key, String.valueOf(System.currentTimeMillis()));
    }

    public static boolean isValid(String key) {
        try {
            long saved = Long.parseLong(AppConfig.getString(key, "0"));
            long age = System.currentTimeMillis() - saved;
            return saved > 0 && age >= 0 && age < VALID_MILLIS;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
