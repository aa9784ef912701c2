package com.mirero.base.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mirero.base.config.AppContextHolder;

import java.util.Set;

/**
 * Key/value settings kept in shared preferences. The calls without a file name use the app's
 * default store file; the others read and write the named preferences file.
 */
public class PreferenceStore {

    private static final String PREFS_NAME = "preference_store";
    private static final PreferenceStore instance = new PreferenceStore();

    private PreferenceStore() {
    }

    public static PreferenceStore getInstance() {
        return instance;
    }

    private SharedPreferences prefs(String name) {
        return AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs() {
        return prefs(PREFS_NAME);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * @param commit true writes to disk before returning (for a process that may end soon)
     */
    public void putString(String key, String value, boolean commit) {
        SharedPreferences.Editor editor = prefs().edit().putString(key, value);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public Set<String> getStringSet(String key, Set<String> defValue) {
        return prefs().getStringSet(key, defValue);
    }

    public void putStringSet(String key, Set<String> value) {
        prefs().edit().putStringSet(key, value).apply();
    }

    /**
     * Stores a value by its type: Boolean, Integer, Long, Float, String or a String set.
     */
    @SuppressWarnings("unchecked")
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Whether the string stored under key equals value.
     */
    public boolean containsValue(String key, String value, boolean ignoreCase) {
        String stored = prefs().getString(key, null);
        if (TextUtils.isEmpty(stored) || value == null) {
            return false;
        }
        return ignoreCase ? stored.equalsIgnoreCase(value) : stored.equals(value);
    }

    public boolean contains(String key) {
        return prefs().contains(key);
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public boolean getBoolean(String name, String key, boolean defValue) {
        return prefs(name).getBoolean(key, defValue);
    }

    public void putBoolean(String name, String key, boolean value) {
        prefs(name).edit().putBoolean(key, value).apply();
    }

    public int getInt(String name, String key, int defValue) {
        return prefs(name).getInt(key, defValue);
    }

    public void putInt(String name, String key, int value) {
        prefs(name).edit().putInt(key, value).apply();
    }

    public long getLong(String name, String key, long defValue) {
        return prefs(name).getLong(key, defValue);
    }

    public void putLong(String name, String key, long value) {
        prefs(name).edit().putLong(key, value).apply();
    }

    public String getString(String name, String key, String defValue) {
        return prefs(name).getString(key, defValue);
    }

    public void putString(String name, String key, String value) {
        prefs(name).edit().putString(key, value).apply();
    }
}
