/*
 * Reads and writes boolean flags in the private shared-preferences file common_share_data. A null
 * context skips the write and makes the read return false.
 */
package com.galvalio.brand.brand.statistics;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;

public class SharedPrefUtils {
    /**
     *  put boolean类型共享存储的值
     */
    public static void putBoolean(Context context, String key, boolean value) {
        if (null != context) {
            SharedPreferences sp = context.getSharedPreferences("common_share_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putBoolean(key, value);
            // commit writes synchronously on the calling thread, and its success result is not
            // checked.
            edit.commit();
        }
    }

    /**
     * get boolean类型共享存储的值
     */
    public static boolean getBoolean3(Context context, String key, boolean default_value) {
        if (null != context && !PriceFormatUtils.isEmpty(key)) {
            SharedPreferences sp = context.getSharedPreferences("common_share_data", Context.MODE_PRIVATE);
            return sp.getBoolean(key, default_value);
        }
        // Returns false rather than default_value when the context is null or the key is empty.
        return false;
    }
}
