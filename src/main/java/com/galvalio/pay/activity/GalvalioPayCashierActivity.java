/*
 * Hosts the general cashier. start copies the caller's bundle into the intent, adds "from_ffpay" =
 * 1 and launches through ActivityLauncher. onCreate shows a GalvalioPayCashierFragment with all
 * extras as its arguments. Back press first lets the base class close the screen and then tells
 * the fragment that the payment was cancelled.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.manager.ActivityLauncher;
import com.galvalio.pay.sub.cashier.fragment.GalvalioPayCashierFragment;

/**
 * 通用订单支付Activity
 */
public class GalvalioPayCashierActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected String getTitleText() {
        return getString(R.string.galvalio_pay_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (GalvalioPayCashierFragment) Fragment.instantiate(this, GalvalioPayCashierFragment.class.getName(), getIntent().getExtras());
        showFragment(contentFragment);
    }

    @Override
    public boolean isDefaultOptionEnabled() {
        return false;
    }

    @Override
    public boolean isExtraOptionEnabled() {
        return false;
    }

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, GalvalioPayCashierActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(bundle);
        // This is put after the caller's bundle, so it overrides any "from_ffpay" value the caller
        // supplied.
        intent.putExtra("from_ffpay", 1);
        ActivityLauncher.getInstance().start(context, intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The instanceof check skips the cancel notice when contentFragment is null or of another
        // type. The notice comes after super.onBackPressed has already begun closing the screen.
        if (contentFragment instanceof GalvalioPayCashierFragment) {
            ((GalvalioPayCashierFragment) contentFragment).onPayCancelled();
        }
    }
}
