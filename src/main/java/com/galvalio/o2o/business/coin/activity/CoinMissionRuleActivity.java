/*
 * Hosts the mission-rule screen. onCreate shows a CoinMissionRuleFragment built from the intent's
 * extras, and start opens it with startActivity directly, with no step through the account
 * manager.
 */
package com.galvalio.o2o.business.coin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.coin.fragment.CoinMissionRuleFragment;

public class CoinMissionRuleActivity extends GalvalioBaseAsyncActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (BaseFragment) Fragment.instantiate(this,
                CoinMissionRuleFragment.class.getName(),
                getIntent().getExtras());
        showFragment(fragment);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context,CoinMissionRuleActivity.class);
        // A context that is not an Activity has no task to join, so Android needs the new-task
        // flag to start the screen.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    protected String getTitleText() {
        return getString(R.string.coin_mission_rule_desc);
    }
}
