package com.galvalio.account.entry;

import android.app.Activity;
import android.content.Intent;

import com.galvalio.account.controller.LoginController;
import com.galvalio.account.g.ActivityResultListener;
import com.galvalio.account.g.QqLoginListener;
import com.mirero.sns.SnsConfig;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * Login entry of QQ: starts the QQ sign-in and takes its result from the host's onActivityResult.
 */
public class QqLoginEntry implements LoginController, ActivityResultListener {

    private transient Activity activity;
    private transient Tencent tencent;
    private transient IUiListener listener;

    public QqLoginEntry(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void login() {
        if (activity == null) {
            return;
        }
        if (tencent == null) {
            tencent = Tencent.createInstance(SnsConfig.getQqAppId(activity.getApplicationContext()),
                    activity.getApplicationContext());
        }
        tencent.login(activity, "all", getListener());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, getListener());
    }

    private IUiListener getListener() {
        if (listener == null) {
            listener = new QqLoginListener();
        }
        return listener;
    }

    /** Drops the activity and the SDK handle; login does nothing afterwards. */
    public void release() {
        if (tencent != null) {
            tencent.releaseResource();
            tencent = null;
        }
        activity = null;
    }

    public void destroy() {
        release();
    }
}
