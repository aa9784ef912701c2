// Stand-in for the QQ sign-in/share SDK (not served by any registry): QQ share is never supported.
package com.tencent.open.utils;

import android.content.Context;

public class Util {

    public static boolean isMobileQQSupportShare(Context context) {
        return false;
    }
}
