/*
 * Static wrapper over one private SharedPreferences file used by every config key. Each call looks
 * the preferences up again from the context it is given, so callers hold no state.
 */
package com.pelrazo.analytics.config;

import android.content.Context;

public class ConfigPrefs
{
    private static final String CONFIG_PREFS = "ff_analytics_config";

    public static void setString(Context context, String key, String value)
    {
        // apply() writes to disk asynchronously, but the in-memory value changes at once, so a get
        // straight after a set sees the new value.
        context.getSharedPreferences(CONFIG_PREFS, Context.MODE_PRIVATE).edit()
                .putString(key, value).apply();
    }

    public static void setBoolean(Context context, String key, boolean value)
    {
        context.getSharedPreferences(CONFIG_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue)
    {
        // Returns defValue when the key is absent; every getter and setter here goes through the
        // same file name.
        return context.getSharedPreferences(CONFIG_PREFS, Context.MODE_PRIVATE)
                .getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue)
    {
        return context.getSharedPreferences(CONFIG_PREFS, Context.MODE_PRIVATE)
                .getBoolean(key, defValue);
    }
}
