package com.mirero.sns.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mirero.sns.AppIDReader;
import com.mirero.sns.SnsConfig;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * Weibo authorization for sharing. Single sign-on goes through the Weibo app; its answer comes
 * back through handleActivityResult.
 */
public class WeiboAuthProvider extends AuthProvider {

    private static final String SCOPE = "all";

    private final Activity activity;
    private SsoHandler ssoHandler;

    public WeiboAuthProvider(Activity activity) {
        super(activity, "sina_weibo_oauth_info");
        this.platform = 1;
        this.activity = activity;
    }

    /**
     * Starts single sign-on through the Weibo app; false when the app cannot do it.
     */
    public boolean authorize() {
        Context appContext = activity.getApplicationContext();
        AuthInfo authInfo = new AuthInfo(appContext, SnsConfig.getWeiboAppId(appContext),
                AppIDReader.getWeiboAppRedirectUrl(appContext, null), SCOPE);
        ssoHandler = new SsoHandler(activity, authInfo);
        if (!ssoHandler.a()) {
            ssoHandler = null;
            if (listener != null) {
                listener.onCancel();
            }
            return false;
        }
        return true;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a started single sign-on can answer here.
        if (ssoHandler == null) {
            return;
        }
        ssoHandler = null;
        if (resultCode == Activity.RESULT_CANCELED && listener != null) {
            listener.onCancel();
        }
    }
}
