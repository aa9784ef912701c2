// Stand-in for the Weibo share/sign-in SDK (not served by any registry): its debug log helper,
// written to the Android log.
package com.sina.weibo.sdk.c;

import android.util.Log;

public class d_2 {

    public static void c(String tag, String msg) {
        Log.d(tag, msg);
    }
}
