package com.mirero.base.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key/value settings kept in the app's shared preferences.
 */
public class PreferenceStore {

    private static final String PREFS_NAME = "preference_store";
    private static final PreferenceStore instance = new PreferenceStore();

    private PreferenceStore() {
    }

    public static PreferenceStore getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

}
