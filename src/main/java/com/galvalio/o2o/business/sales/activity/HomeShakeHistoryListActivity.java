/*
 * Shows the home shake winning history by hosting HomeShakeHistoryListFragment, and provides a
 * static launcher that hands the start to the account manager.
 */
package com.galvalio.o2o.business.sales.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.sales.fragment.HomeShakeHistoryListFragment;

/**
 * 首页摇一摇中奖历史列表
 *
 */
public class HomeShakeHistoryListActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected String getTitleText() {
        return getString(R.string.shake_lbs_winning_history);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is created without arguments.
        setContentFragment(Fragment.instantiate(this, HomeShakeHistoryListFragment.class.getName()));
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, HomeShakeHistoryListActivity.class);
        // A context that is not an Activity has no task to join, so NEW_TASK is needed for the
        // start to go through.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Unlike ShakeHistoryListActivity.launch, the intent goes to launchAfterLogin instead of
        // being started directly.
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }
}
