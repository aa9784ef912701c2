/*
 * Opens the points screen, whose content is a MyPointFragment with no arguments. start does not
 * launch the intent itself but passes it to the account manager's launchAfterLogin.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.point.fragment.MyPointFragment;

/**
 * 功 能：我的积分
 *
 */
public class MyPointActivity extends GalvalioBaseAsyncActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, MyPointActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required when the context isn't an Activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.mypoint_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in the inherited contentFragment field rather than in a field of this class.
        contentFragment = (MyPointFragment) Fragment.instantiate(this, MyPointFragment.class.getName());
        addFragment(contentFragment);
    }

}
