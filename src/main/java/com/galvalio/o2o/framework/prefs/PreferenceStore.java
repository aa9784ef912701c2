/*
 * Reads and writes string and boolean values in a private SharedPreferences file chosen by name.
 * No SharedPreferences instance is cached: each call resolves the file through the application
 * context from AppContextHolder, so that context must be available before any get or put. Writes
 * use apply(), which updates memory at once and saves to disk in the background.
 */
package com.galvalio.o2o.framework.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirero.base.config.AppContextHolder;

/**
 * Wrapper of {@link SharedPreferences}, it reads and writes the values in the preferences file
 * with the given name.
 */
public class PreferenceStore {
    public static PreferenceStore of(String name) {
        return new PreferenceStore(name);
    }

    private final String name;

    public PreferenceStore(String name) {
        this.name = name;
    }

    private SharedPreferences getPreferences() {
        return AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    public void putString(String key, String value) {
        // Each put opens its own editor, so every value is applied separately.
        getEditor().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }
}
