/*
 * Opens the bank card screen for a /myBankCard link: the pay module builds the intent, and the
 * account navigator starts it from the activity that hosts the WebView.
 */
package com.galvalio.o2o.h5.route;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;

/**
 * @Description: 我的银行卡
 */
public class BankCardHandler extends UrlAction{
    @Override
    protected boolean handle(WebView host, String url, Uri uri) {
        // The activity is resolved from the WebView so that both the intent builder and the
        // navigator are given an Activity.
        Activity mActivity = ActivityUtils.getActivity(host);
        Intent intent = MapServiceLocator.getModule().getPayNavigator().buildBankCardIntent(mActivity);
        ServiceLocator.getService().getNavigator().startWithIntent(mActivity, intent);
        return true;
    }

    @Override
    public String getPath() {
        return "/myBankCard";
    }
}
