/*
 * Hosts the coin-earning screen by showing a CoinEarnFragment built from the intent's extras,
 * titled with the coin_earn string.
 */
package com.galvalio.o2o.business.coin.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.coin.fragment.CoinEarnFragment;
import com.galvalio.o2o.business.coin.stat.CoinStatistics;

public class CoinEarnActivity extends GalvalioBaseAsyncActivity {

    /**
     * start does not open this activity: it goes to CoinMissionActivity with a fixed mission code,
     * which records a mission entry, and then records an earn-page visit.
     */
    public static void start(Context context) {
        CoinMissionActivity.startWithCode(context,"JBLX11-2-1");
        CoinStatistics.trackEarnPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (BaseFragment) Fragment.instantiate(this,
                CoinEarnFragment.class.getName(),
                getIntent().getExtras());
        showFragment(fragment);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.coin_earn);
    }
}
