/*
 * Hosts a general web page in an ExternalH5Fragment with swipe-back support. launch can require
 * login first, while start never does and adds a transparent flag. SlidingHelper is attached after
 * the fragment loads, then told of focus changes, new intents, finish and destroy. New intents
 * reload the url in the current fragment, and back presses go to the fragment before closing.
 */
package com.galvalio.o2o.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.activity.title.StatusBarHelper;
import com.galvalio.o2o.R;
import com.mirero.jsbridge.activity.BaseH5Activity;
import com.mirero.sliding.SlidingHelper;
import com.mirero.sliding.callback.SlidingCallback;

/**
 * 通用H5页
 */
public class ExternalH5Activity extends BaseH5Activity implements SlidingCallback {

    public static void launch(Context context, String url, boolean needLogin) {
        Intent intent = new Intent(context, ExternalH5Activity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(url)) {
            // The url is stored under "h5_url", the same key onNewIntent reads.
            intent.putExtra("h5_url", url);
        }
        if (needLogin) {
            // 登录 ，然后跳转
            GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Opens the url without login; a transparent page keeps its status bar untinted.
     */
    public static void start(Context context, String url, boolean isTransparent) {
        Intent intent = new Intent(context, ExternalH5Activity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("h5_url", url);
        }
        intent.putExtra("transparent", isTransparent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // launch never sets "transparent", so its pages always get the status bar color -1, which
        // is opaque white as an ARGB int.
        if (!getIntent().getBooleanExtra("transparent", false)) {
            StatusBarHelper.setStatusBarColor(this, -1);
        }
        loadFragment(ExternalH5Fragment.class);
        SlidingHelper.attach(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        SlidingHelper.onWindowFocusChanged(this, hasFocus);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        SlidingHelper.onNewIntent(this);

        // Reuses the open page and loads the new intent's url in it. If the extra is absent, null
        // is passed.
        if (fragment != null && fragment.isAdded() && fragment instanceof ExternalH5Fragment) {
            ((ExternalH5Fragment) fragment).loadUrl(intent.getStringExtra("h5_url"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SlidingHelper.onDestroy(this);
    }

    @Override
    public void finish() {
        // super.finish runs before SlidingHelper is notified.
        super.finish();
        SlidingHelper.onFinish(this);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.layout_external_h5_activity;
    }
    
    @Override
    public void onBackPressed() {
        if (fragment != null && fragment.isAdded()) {
            // The fragment is cast without a type check, relying on onCreate having loaded an
            // ExternalH5Fragment. A true result means the fragment handled the back press, so the
            // activity stays open.
            if (!((ExternalH5Fragment) fragment).handleBackPressed())
                super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
    
    @Override
    public boolean isSlidable() {
        return true;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

}
