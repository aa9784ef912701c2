package com.mirero.sns.share;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.mirero.sns.oauth.TencentOAuthClient;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Shares a web page to QQ through a TencentOAuthClient; the outcome goes to the ShareCallback.
 */
public class QQShareUtil {

    public static void share(Activity activity, ShareContent content, final ShareCallback callback, TencentOAuthClient client) {
        Bundle params = new Bundle();
        // default share: a web page with title, summary and picture
        params.putInt("req_type", 1);
        if (!TextUtils.isEmpty(content.title)) {
            params.putString("title", content.title);
        }
        if (!TextUtils.isEmpty(content.imageUrl)) {
            params.putString("imageUrl", content.imageUrl);
        }
        if (!TextUtils.isEmpty(content.targetUrl)) {
            params.putString("targetUrl", content.targetUrl);
        }
        if (!TextUtils.isEmpty(content.description)) {
            params.putString("summary", content.description);
        }
        if (!TextUtils.isEmpty(content.comment)) {
            params.putString("comment", content.comment);
        }
        client.shareToQq(params, new IUiListener() {
            @Override
            public void onComplete(Object response) {
                if (callback != null) {
                    callback.OnSentComplete(0, null);
                }
            }

            @Override
            public void onError(UiError e) {
                if (callback != null) {
                    callback.OnSentFailed(e.errorCode, e.errorDetail);
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.OnSentFailed(-1, null);
                }
            }
        });
    }
}
