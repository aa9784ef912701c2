/*
 * Stores and reads string values in one private shared-preferences file named "common_share_data".
 * With a null context both methods do nothing, and the reader returns an empty string.
 */
package com.galvalio.o2o.ffcommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {

    /**
     * 往sharedPreferences存值
     */
    public static void putSharedString(Context context, String key, String value) {
        if (context != null) {
            SharedPreferences sharedPrefs = context.getSharedPreferences(
                    "common_share_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString(key, value);
            // commit() writes synchronously on the calling thread.
            editor.commit();
        }
    }

    /**
     * 从sharedPreferences取值
     */
    public static String getSharedString(Context context, String key) {
        String result = "";
        if (context != null) {
            SharedPreferences sharedPrefs = context.getSharedPreferences(
                    "common_share_data", Context.MODE_PRIVATE);
            // A missing key also gives "", so an empty stored value and no value look the same.
            result = sharedPrefs.getString(key, "");
        }
        return result;
    }
}
