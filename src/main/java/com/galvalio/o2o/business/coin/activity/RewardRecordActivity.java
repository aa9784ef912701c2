package com.galvalio.o2o.business.coin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.coin.fragment.RewardRecordFragment;

/**
 * 奖励记录
 */
public class RewardRecordActivity extends GalvalioBaseAsyncActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, RewardRecordActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The records belong to the user, so the page opens after login.
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }

    public static void launch(Context context) {
        start(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (BaseFragment) Fragment.instantiate(this,
                RewardRecordFragment.class.getName(),
                getIntent().getExtras());
        showFragment(fragment);
    }
}
