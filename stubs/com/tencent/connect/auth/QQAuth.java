// Stand-in for the QQ sign-in/share SDK (not served by any registry): sign-in handle that never signs in.
package com.tencent.connect.auth;

import android.content.Context;

public class QQAuth {

    private QQAuth() {
    }

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth();
    }
}
