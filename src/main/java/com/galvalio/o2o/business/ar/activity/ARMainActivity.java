/*
 * Hosts the AR screen: onCreate keeps the screen on, runs the base setup with its status bar tint,
 * attaches a loading overlay to the window's decor view and then shows an ARFragment built from
 * the launching intent's extras. The static starters check the platform level and can route the
 * launch through the account manager's login flow. Callers toggle the overlay with showLoading and
 * hideLoading.
 */
package com.galvalio.o2o.business.ar.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.ar.fragment.ARFragment;
import com.mirero.base.utils.ToastUtils2;

public class ARMainActivity extends ARBaseActivity {

    /**
     * 加载中
     */
    private GalvalioLoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keep-screen-on flag is set on the window before the base onCreate builds the layout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);

        initLoadingView();
        initFragment();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    private void initLoadingView() {
        // The overlay is created after super.onCreate, once the window and its decor view exist,
        // and it is marked cancelable.
        loadingView = GalvalioLoadingView.create((ViewGroup) getWindow().getDecorView());
        loadingView.setCancelable(true);
    }

    public void showLoading() {
        // Both toggles check for null and the current visibility, so repeated calls and calls made
        // before onCreate do nothing.
        if (loadingView != null && !loadingView.isShown()) {
            loadingView.show();
        }
    }

    public void hideLoading() {
        if (loadingView != null && loadingView.isShown()) {
            loadingView.hide();
        }
    }

    @Override
    public boolean isStatusBarHidden() {
        return false;
    }

    private void initFragment() {
        // The intent extras become the fragment's arguments unchanged, and the fragment is stored
        // in the inherited contentFragment field.
        contentFragment = (BaseFragment) Fragment.instantiate(this, ARFragment.class.getName(), getIntent().getExtras());
        replaceFragment(contentFragment);
    }

    public static void startWithLoginCheck(Context context, boolean isNeedLoginCheck) {
        // Below API 18 only a not-supported toast is shown and no activity starts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ToastUtils2.show(R.string.shake_no_support);
        } else {
            Intent intent = new Intent(context, ARMainActivity.class);
            if (!(context instanceof Activity)) {
                // 非Activity的Context启动需要新任务栈
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // With the check, the intent goes to launchAfterLogin; without it, the activity starts
            // directly.
            if (isNeedLoginCheck) {
                GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
            } else {
                context.startActivity(intent);
            }
        }
    }

    public static void start(Context context) {
        startWithLoginCheck(context, false);
    }
}
