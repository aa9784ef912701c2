/*
 * Shows the pay failure result. The launchers nest "from", "resultMessage" and, for fragment
 * launches, "tradeAmount" in a bundle stored under "extra_data". initFragment passes that inner
 * bundle, not the whole extras, as the FfPayPayFailFragment arguments. On back press the activity
 * sends the local "com.ffpay.action.CLOSE" broadcast before closing, which also finishes a running
 * CtoBOrderActivity.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.FfPayPayFailFragment;

public class FfPayPayFailActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.pay_result);
    }

    private void initFragment() {
        // If the intent has no "extra_data" bundle, the fragment gets null arguments.
        FfPayPayFailFragment fragment = (FfPayPayFailFragment)Fragment.instantiate(this, FfPayPayFailFragment.class.getName(), getIntent().getBundleExtra("extra_data"));
        showFragment(fragment);
    }

    public static void launch(Context context, String resultMessage) {
        start(context, resultMessage);
    }

    public static void launch(Fragment fragment, int from, long tradeAmount, String resultMessage) {
        startForResult(fragment, from, tradeAmount, resultMessage);
    }

    public static void launchFromFragment(Fragment fragment, int from, long tradeAmount, String resultMessage) {
        startForResult(fragment, from, tradeAmount, resultMessage);
    }

    /**
     * Context launches always set from to 2 and put no tradeAmount key.
     */
    public static void start(Context context, String resultMessage) {
        Intent intent = new Intent(context, FfPayPayFailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("from", 2);
        bundle.putString("resultMessage", resultMessage);
        intent.putExtra("extra_data", bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The result returns to the given fragment under request code 1008. fragment.getActivity()
     * supplies the intent's context, so the fragment has to be attached when this is called.
     */
    public static void startForResult(Fragment fragment, int from, long tradeAmount, String resultMessage) {
        Intent intent = new Intent(fragment.getActivity(), FfPayPayFailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putLong("tradeAmount", tradeAmount);
        bundle.putString("resultMessage", resultMessage);
        intent.putExtra("extra_data", bundle);
        fragment.startActivityForResult(intent, 1008);
    }

    @Override
    public void onBackPressed() {
        // Any registered local receiver, such as the one in CtoBOrderActivity, gets the close
        // signal before this screen itself closes.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.ffpay.action.CLOSE"));
        super.onBackPressed();
    }

    @Override
    public boolean isExtraOptionEnabled() {
        return false;
    }

    @Override
    public boolean isDefaultOptionEnabled() {
        return false;
    }
}
