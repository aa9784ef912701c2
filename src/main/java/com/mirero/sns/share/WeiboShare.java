package com.mirero.sns.share;

import android.app.Activity;
import android.util.Log;

import com.mirero.sns.auth.WeiboAuthProvider;
import com.sina.weibo.sdk.constant.WBConstants;

/**
 * Shares to Weibo. The Weibo share SDK of this build is a stand-in that cannot send anything, so
 * every share is answered as cancelled.
 */
public class WeiboShare {

    private static final String TAG = "WeiboShare";

    public static void shareToWeibo(Activity activity, ShareContent content, ShareListener listener,
            WeiboAuthProvider provider, boolean useWebShare) {
        if (provider != null && !provider.isAuthorized() && !provider.authorize()) {
            Log.w(TAG, "Weibo sign-in not available");
        }
        if (listener != null) {
            listener.onFailure(WBConstants.ErrorCode.ERR_CANCEL, "cancel");
        }
    }
}
