/*
 * Opens the points detail screen, a MyPointDetailFragment with no arguments, but only for a
 * signed-in user. start checks login itself: without it the login screen opens instead and the
 * built intent is discarded. launch only calls start.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.activity.LoginActivity;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.point.fragment.MyPointDetailFragment;

/**
 * 功 能：我的积分明细
 *
 */
public class MyPointDetailActivity extends GalvalioBaseAsyncActivity {
    public static void launch(Context context) {
        start(context);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyPointDetailActivity.class);
        if (!(context instanceof Activity)) {
            // The flag is set before the login check but matters only on the branch that starts
            // this page.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!GalvalioAccountManager.getInstance().isLogin()) {
            // Only the context is passed to the login screen; the detail intent is not handed on.
            LoginActivity.start(context);
        }
        else {
            context.startActivity(intent);
        }
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.mypoint_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (MyPointDetailFragment) Fragment.instantiate(this, MyPointDetailFragment.class.getName());
        addFragment(contentFragment);

    }

}
