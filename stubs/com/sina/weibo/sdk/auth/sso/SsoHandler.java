// Stand-in for the Weibo share/sign-in SDK (not served by any registry): single sign-on through
// the Weibo app is never available.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;

import com.sina.weibo.sdk.auth.AuthInfo;

public class SsoHandler {

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    /** Whether single sign-on through the Weibo app is supported: never. */
    public boolean a() {
        return false;
    }
}
