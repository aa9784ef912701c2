package com.mirero.sns.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mirero.sns.AppIDReader;
import com.mirero.sns.SnsConfig;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * Weibo sign-in through the Weibo app (single sign-on).
 */
public class SinaOAuthClient extends OAuthClient {

    private static final String SCOPE = "all";

    private final SsoHandler mSsoHandler;
    private OAuthCallback mPendingCallback;

    public SinaOAuthClient(Activity activity) {
        super(activity);
        Context context = activity.getApplicationContext();
        AuthInfo authInfo = new AuthInfo(context, SnsConfig.getWeiboAppId(context),
                AppIDReader.getWeiboAppRedirectUrl(context, null), SCOPE);
        mSsoHandler = new SsoHandler(activity, authInfo);
    }

    /** Whether the Weibo app can sign in (single sign-on). */
    public boolean isSsoAvailable() {
        return mSsoHandler.a();
    }

    @Override
    public void authorize(OAuthCallback callback) {
        if (!isSsoAvailable()) {
            if (callback != null) {
                callback.onCancel();
            }
            return;
        }
        mPendingCallback = callback;
    }

    @Override
    public void onSsoAuthReturn(int requestCode, int resultCode, Intent data) {
        OAuthCallback callback = mPendingCallback;
        mPendingCallback = null;
        if (callback != null && resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        }
    }
}
