/*
 * Hosts the coin-spending screen, showing a CoinSpendFragment built from the intent's extras under
 * the coin_spend title. start and launch hand the intent to launchAfterLogin rather than starting
 * it directly. The right side of the title bar holds a text button labelled with
 * coin_exchange_rec, whose clicks go to a listener holding this activity.
 */
package com.galvalio.o2o.business.coin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.coin.fragment.CoinSpendFragment;
import com.galvalio.o2o.business.coin.stat.CoinStatistics;

public class CoinSpendActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (BaseFragment) Fragment.instantiate(this,
                CoinSpendFragment.class.getName(),
                getIntent().getExtras());
        showFragment(fragment);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.coin_spend);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CoinSpendActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }

    public static void launch(Context context) {
        start(context);
    }

    /**
     * Holds the exchange-record button once it is made; it is null until initRightTitle first
     * runs.
     */
    private TextView exchangeRecordView;

    @Override
    protected void initRightTitle() {
        super.initRightTitle();

        // The null check makes repeated initRightTitle calls reuse the first button instead of
        // inflating and setting another one.
        if (exchangeRecordView == null) {
            exchangeRecordView = (TextView) getLayoutInflater().inflate(R.layout.title_text_view, null);
            exchangeRecordView.setText(R.string.coin_exchange_rec);
            exchangeRecordView.setOnClickListener(new CoinSpendActivity$1(this));
            setRightTitleView(exchangeRecordView);
        }
    }
}
