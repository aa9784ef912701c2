package com.galvalio.account.entry;

import android.app.Activity;

import com.galvalio.account.R;
import com.galvalio.account.controller.LoginController;
import com.mirero.base.utils.ToastUtils2;

/**
 * Login entry of Baidu. No Baidu sign-in SDK is part of the build, so a sign-in attempt fails.
 */
public class BaiduLoginEntry implements LoginController {

    private transient Activity activity;

    public BaiduLoginEntry(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void login() {
        if (activity == null) {
            return;
        }
        ToastUtils2.showToastRes(R.string.login_failed);
    }
}
