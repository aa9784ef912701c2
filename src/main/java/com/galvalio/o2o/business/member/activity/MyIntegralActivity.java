/*
 * Shows the points detail page through MyIntegralFragment and is launched after login by the
 * account manager. The intent carries no extras and onCreate gives the fragment no arguments, so
 * this activity passes the fragment no launch data.
 */
package com.galvalio.o2o.business.member.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.member.fragment.MyIntegralFragment;

/**
 * @Description: 我的积分
 */
public class MyIntegralActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getActivityTitle() {
        return getString(R.string.my_profile_bouns_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentFragment = (BaseFragment) Fragment.instantiate(this,
                MyIntegralFragment.class.getName());

        showFragment(contentFragment);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added for non-Activity contexts before the intent is handed to
     * launchAfterLogin, which decides whether a login screen comes first.
     */
    public static void start(Context context) {

        Intent intent = new Intent(context, MyIntegralActivity.class);

        if(!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }
}
