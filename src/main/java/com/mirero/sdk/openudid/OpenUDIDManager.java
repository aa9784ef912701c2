package com.mirero.sdk.openudid;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.security.SecureRandom;

/**
 * Device id that stays the same for this installation: the system ANDROID_ID when it is usable,
 * otherwise a random 64-bit hex value; kept in shared preferences. Available after sync().
 */
public class OpenUDIDManager {

    private static final String PREFS_NAME = "openudid_prefs";
    private static final String PREF_KEY = "openudid";
    /** Value some devices report for every unit. */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    private static volatile String sOpenUDID;

    public static synchronized void sync(Context context) {
        if (sOpenUDID != null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(PREF_KEY, null);
        if (id == null) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id == null || id.length() < 15 || BROKEN_ANDROID_ID.equals(id)) {
                id = Long.toHexString(new SecureRandom().nextLong());
            }
            prefs.edit().putString(PREF_KEY, id).apply();
        }
        sOpenUDID = id;
    }

    public static boolean isInitialized() {
        return sOpenUDID != null;
    }

    /** Null before sync(). */
    public static String getOpenUDID() {
        return sOpenUDID;
    }
}
