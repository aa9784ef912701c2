package com.galvalio.account.entry;

import android.app.Activity;
import android.text.TextUtils;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.account.controller.LoginController;
import com.galvalio.account.rx.StringEventBus;
import com.galvalio.o2o.h5.H5Activity;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Login entry of the city card: opens the card's login page (its url comes from the member dict).
 * The page hands back the card holder's phone number through StringEventBus, which then opens
 * quick login for that number.
 */
public class ChanganEntryHandler implements LoginController {

    private transient Activity activity;
    private transient Subscription subscription;
    private String url;

    public ChanganEntryHandler(Activity activity) {
        this.activity = activity;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void login() {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (subscription == null) {
            subscription = StringEventBus.getSubject().subscribe(new Action1<String>() {
                @Override
                public void call(String phone) {
                    if (activity != null && !TextUtils.isEmpty(phone)) {
                        LoginActivity.startQuickLogin(activity, phone, null);
                    }
                }
            });
        }
        H5Activity.start(activity, url);
    }

    /** Stops listening for the page's answer and drops the activity. */
    public void release() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        activity = null;
    }
}
