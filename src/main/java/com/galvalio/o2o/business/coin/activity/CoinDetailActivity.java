/*
 * Hosts the coin-detail screen. onCreate builds a CoinDetailFragment with the launching intent's
 * extras as its arguments and shows it through the base activity. start opens the screen from any
 * context.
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
import com.galvalio.o2o.business.coin.fragment.CoinDetailFragment;

/**
 * 飞币明细
 *
 */
public class CoinDetailActivity extends GalvalioBaseAsyncActivity {

    public static void start(Context from) {
        Intent intent = new Intent(from, CoinDetailActivity.class);
        // Android needs a new task to start an activity from a context that is not an Activity,
        // such as a service or the application.
        if (!(from instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (BaseFragment) Fragment.instantiate(this,
                CoinDetailFragment.class.getName(),
                getIntent().getExtras());
        showFragment(fragment);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.coin_detail_title);
    }
}
