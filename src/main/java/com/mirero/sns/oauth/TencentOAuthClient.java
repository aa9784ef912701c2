package com.mirero.sns.oauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mirero.sns.SnsConfig;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * QQ sign-in and share through the QQ SDK.
 */
public class TencentOAuthClient extends OAuthClient {

    private static final String SCOPE = "all";

    private final Tencent mTencent;
    private IUiListener mPendingListener;

    public TencentOAuthClient(Activity activity) {
        super(activity);
        mTencent = Tencent.createInstance(SnsConfig.getQqAppId(activity.getApplicationContext()),
                activity.getApplicationContext());
    }

    @Override
    public void authorize(final OAuthCallback callback) {
        mPendingListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                if (callback != null) {
                    callback.onComplete(mActivity, TencentOAuthClient.this);
                }
            }

            @Override
            public void onError(UiError e) {
                if (callback != null) {
                    callback.onError(e.errorCode, e.errorDetail, null);
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        };
        mTencent.login(mActivity, SCOPE, mPendingListener);
    }

    /** Sends a share bundle (QQ share parameters) to QQ. */
    public void shareToQq(Bundle params, IUiListener listener) {
        mPendingListener = listener;
        mTencent.shareToQQ(mActivity, params, listener);
    }

    @Override
    public void onSsoAuthReturn(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, mPendingListener);
    }
}
