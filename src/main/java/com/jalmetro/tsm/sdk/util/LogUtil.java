package com.jalmetro.tsm.sdk.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "TsmSdk";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
