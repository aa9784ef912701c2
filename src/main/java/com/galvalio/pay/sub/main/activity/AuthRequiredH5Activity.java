package com.galvalio.pay.sub.main.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.pay.sub.main.fragment.AuthRequiredH5Fragment;

/**
 * H5 page that first fetches signed auth parameters and posts them to the page; it hosts
 * AuthRequiredH5Fragment with the intent's extras ("url", "title").
 */
public class AuthRequiredH5Activity extends H5Activity {

    public static void start(Context context, String title, String url) {
        startWithFlag(context, title, url, false);
    }

    /**
     * @param needLogin when true the page opens only after the user has logged in
     */
    public static void startWithFlag(Context context, String title, String url, boolean needLogin) {
        launch(context, AuthRequiredH5Activity.class, 0, url, needLogin, title, null);
    }

    public static void launch(Context context, String title, String url) {
        start(context, title, url);
    }

    @Override
    public BaseFragment createFragment() {
        return (AuthRequiredH5Fragment) Fragment.instantiate(this, AuthRequiredH5Fragment.class.getName(),
                getIntent().getExtras());
    }

    /** Closes the auth page. */
    public void closePage() {
        finish();
    }
}
