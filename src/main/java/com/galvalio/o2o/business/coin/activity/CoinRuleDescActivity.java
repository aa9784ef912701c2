/*
 * Hosts the coin usage-description screen by showing a CoinRuleDescFragment built from the
 * intent's extras. start and launch open it with a plain startActivity call.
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
import com.galvalio.o2o.business.coin.fragment.CoinRuleDescFragment;

public class CoinRuleDescActivity extends GalvalioBaseAsyncActivity {

    /**
     * Android creates activities through a public no-argument constructor, so this one must stay
     * public and take no parameters.
     */
    public CoinRuleDescActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (BaseFragment) Fragment.instantiate(this,
                CoinRuleDescFragment.class.getName(),
                getIntent().getExtras());
        showFragment(fragment);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context,CoinRuleDescActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Only forwards to start, so both entry names behave alike.
     */
    public static void launch(Context context) {
        start(context);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.coin_use_desc);
    }
}
