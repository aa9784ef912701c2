/*
 * Shows the beacon shake winning history by hosting BeaconShakeHistoryListFragment. ShakeActivity
 * opens it when the shake type is not 1.
 */
package com.galvalio.o2o.business.sales.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.sales.fragment.BeaconShakeHistoryListFragment;

/**
 * 中奖历史列表
 */
public class ShakeHistoryListActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected String getTitleText() {
        return getString(R.string.shake_beacon_winning_history);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is created without arguments.
        setContentFragment(Fragment.instantiate(this, BeaconShakeHistoryListFragment.class.getName()));
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, ShakeHistoryListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Starts directly with no login step, unlike HomeShakeHistoryListActivity.launch. NEW_TASK
        // is added when the context is not an Activity.
        context.startActivity(intent);
    }
}
