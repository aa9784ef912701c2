package cn.com.dorrario.android.storage;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.dorrario.android.entity.FingerprintResponse;

/**
 * Keeps the last server answer in shared preferences.
 */
public class ResponseStore {
    private static final String PREFS_NAME = "dorrario_fingerprint";

    public static void save(Context context, FingerprintResponse response) {
        if (context == null || response == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit()
                .putString("fingerprint", response.getFingerprint())
                .putString("detail", response.getDetail())
                .putLong("updateInterval", response.getUpdateInterval())
                .apply();
    }

    public static FingerprintResponse load(Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (!prefs.contains("fingerprint")) {
            return null;
        }
        FingerprintResponse response = new FingerprintResponse();
        response.setFingerprint(prefs.getString("fingerprint", null));
        response.setDetail(prefs.getString("detail", null));
        response.setUpdateInterval(prefs.getLong("updateInterval", -1));
        return response;
    }
}
