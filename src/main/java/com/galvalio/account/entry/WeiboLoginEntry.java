package com.galvalio.account.entry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galvalio.account.R;
import com.galvalio.account.controller.LoginController;
import com.galvalio.account.g.ActivityResultListener;
import com.mirero.sns.AppIDReader;
import com.mirero.sns.SnsConfig;
import com.mirero.base.utils.ToastUtils2;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * Login entry of Weibo: signs in through the Weibo app (single sign-on).
 */
public class WeiboLoginEntry implements LoginController, ActivityResultListener {

    private static final String SCOPE = "all";

    private transient Activity activity;
    private transient SsoHandler ssoHandler;

    public WeiboLoginEntry(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void login() {
        if (activity == null) {
            return;
        }
        Context context = activity.getApplicationContext();
        AuthInfo authInfo = new AuthInfo(context, SnsConfig.getWeiboAppId(context),
                AppIDReader.getWeiboAppRedirectUrl(context, null), SCOPE);
        ssoHandler = new SsoHandler(activity, authInfo);
        if (!ssoHandler.a()) {
            // Single sign-on through the Weibo app is not available.
            ssoHandler = null;
            ToastUtils2.showToastRes(R.string.login_failed);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a started single sign-on can answer here.
        if (ssoHandler == null) {
            return;
        }
        ssoHandler = null;
    }
}
