package com.mirero.sns.share;

import android.app.Activity;
import android.content.Context;

import com.mirero.sns.oauth.SinaOAuthClient;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.constant.WBConstants;

/**
 * Shares to Weibo. The Weibo share SDK of this build is a stand-in that cannot send anything, so
 * every share is answered as cancelled: to the callback, and to a WeiboShareActivity's onResponse.
 */
public class WeiboShareUtil {

    /** Whether the Weibo app can take the share (single sign-on available). */
    public static boolean clientIsAvailable(SinaOAuthClient client, Context context) {
        return client != null && client.isSsoAvailable();
    }

    public static void share(Activity activity, ShareContent content, ShareCallback callback,
            SinaOAuthClient client, boolean useClient) {
        if (callback != null) {
            callback.OnSentFailed(WBConstants.ErrorCode.ERR_CANCEL, "cancel");
        }
        if (activity instanceof WeiboShareActivity) {
            BaseResponse response = new BaseResponse();
            response.errCode = WBConstants.ErrorCode.ERR_CANCEL;
            response.errMsg = "cancel";
            ((WeiboShareActivity) activity).onResponse(response);
        }
    }
}
