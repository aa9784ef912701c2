/*
 * Stores boolean flags in the default SharedPreferences under keys built as scope + "_" + key,
 * with "default" as the scope for the two-argument forms. The preferences object is fetched lazily
 * on the first read or write, using GlobalConfig's context, so that context must be set first.
 */
package com.mirero.galvalio.map.ui.compass;

import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

public class PreferenceHelper {
    private SharedPreferences preferences;

    private static class SingletonHolder {
        private static PreferenceHelper instance = new PreferenceHelper();
    }

    public static PreferenceHelper getInstance() {
        return SingletonHolder.instance;
    }

    private PreferenceHelper() {
    }

    private void initPreferences() {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(GlobalConfig.getContext());
        }
    }

    /**
     * Every read goes through initPreferences, so the first call of any getter or putter creates
     * the SharedPreferences object.
     */
    public boolean getBoolean(String scope, String key, boolean defaultValue) {
        initPreferences();
        return preferences.getBoolean(scope + "_" + key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean("default", key, defaultValue);
    }

    public void putBoolean(String scope, String key, boolean value) {
        putBoolean(scope, key, value, false);
    }

    /**
     * A null scope or key skips the write. If force is set or the SDK is below Gingerbread, the
     * write is synchronous through commit; otherwise apply updates memory at once and writes to
     * disk in the background.
     */
    public void putBoolean(String scope, String key, boolean value, boolean force) {
        initPreferences();
        if (scope == null || key == null) {
            return;
        }
        if (force || isLegacySdk()) {
            preferences.edit().putBoolean(scope + "_" + key, value).commit();
        } else {
            preferences.edit().putBoolean(scope + "_" + key, value).apply();
        }
    }

    public void putBoolean(String key, boolean value) {
        putBoolean("default", key, value);
    }

    /**
     * Gingerbread is API 9, the level that added apply.
     */
    private boolean isLegacySdk() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD;
    }
}
