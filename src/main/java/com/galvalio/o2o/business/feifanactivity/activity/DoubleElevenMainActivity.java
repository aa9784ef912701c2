/*
 * Opens an H5Activity variant whose content is a DoubleElevenHomeFragment, with the built-in title
 * bar turned off and the status bar tinted on API 19 and above. start5 is the entry point: it puts
 * an optional url extra on the Intent, then either starts the page directly or leaves the launch
 * to the account manager until the user has logged in. createFragment passes that Intent's extras
 * to the fragment, so the url travels from start5 to the fragment as an argument.
 */
package com.galvalio.o2o.business.feifanactivity.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.statusbar.tint.SystemBarManager;
import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.feifanactivity.fragment.DoubleElevenHomeFragment;
import com.galvalio.o2o.h5.H5Activity;

public class DoubleElevenMainActivity extends H5Activity {

    @Override
    public BaseFragment createFragment() {
        return (BaseFragment) Fragment.instantiate(this, DoubleElevenHomeFragment.class.getName(), getIntent().getExtras());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initJoinPoints();
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    public void setRightTitleView(View rightView) {
        // Only LinearLayout views are accepted as the right title view; any other view passed in
        // is silently ignored.
        if (rightView instanceof LinearLayout) {
            super.setRightTitleView(rightView);
        }
    }
    
    @TargetApi(19)
    private void initJoinPoints() {
        // Tinting through SystemBarManager applies only from API 19; older versions keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            SystemBarManager tintManager = new SystemBarManager(this);
            // enable status bar tint
            tintManager.setTintEnabled(true);
            tintManager.setStatusBarColor(R.color.all_city_title_background);
            // the page has no title bar of its own (isTitleBarEnabled), so there may be no custom view
            if (getSupportActionBar() != null && getSupportActionBar().getCustomView() != null) {
                getSupportActionBar().getCustomView().setBackgroundColor(
                        getResources().getColor(R.color.all_city_title_background));
            }
        }
    }
    
    public static void start5(Context context, String url, boolean login) {
        Intent intent = new Intent(context, DoubleElevenMainActivity.class);

        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // A null or empty url is not put on the Intent, so in that case the fragment's arguments
        // hold no url key at all.
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
        }

        if (login) {
            GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
        } else {
            context.startActivity(intent);
        }
    }

}
