// Stand-in for the Weibo share/sign-in SDK (not served by any registry): its debug log helper,
// written to the Android log.
package com.sina.weibo.sdk.utils;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
