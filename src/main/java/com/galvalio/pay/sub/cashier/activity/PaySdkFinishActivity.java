package com.galvalio.pay.sub.cashier.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.cashier.fragment.PaySdkFinishFragment;
import com.galvalio.pay.sub.main.model.PayResultModel;

/**
 * Pay finish page of the SDK cashier: shows the server's pay result, and on leaving starts the
 * intent back to the calling app ("pendingIntent").
 */
public class PaySdkFinishActivity extends GalvalioBaseAsyncActivity {

    private static final String EXTRA_DATA = "extra_data";
    private static final String EXTRA_PENDING_INTENT = "pendingIntent";

    private PaySdkFinishFragment fragment;

    public static void launch(Activity activity, PayResultModel model, Intent pendingIntent) {
        Intent intent = new Intent(activity, PaySdkFinishActivity.class);
        intent.putExtra(EXTRA_DATA, model);
        intent.putExtra(EXTRA_PENDING_INTENT, pendingIntent);
        activity.startActivity(intent);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.pay_success_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (PaySdkFinishFragment) Fragment.instantiate(this, PaySdkFinishFragment.class.getName(), getIntent().getExtras());
        addFragment(fragment);
    }

    @Override
    public void onBackPressed() {
        if (fragment != null) {
            fragment.startPendingIntent();
        }
        super.onBackPressed();
    }
}
