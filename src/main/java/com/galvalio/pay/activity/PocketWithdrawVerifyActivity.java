package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.fragment.PocketWithdrawVerifyFragment;

/**
 * Hosts PocketWithdrawVerifyFragment; the bundle given to start becomes its arguments.
 */
public class PocketWithdrawVerifyActivity extends GalvalioBaseAsyncActivity {

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PocketWithdrawVerifyActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, Bundle bundle) {
        start(context, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(Fragment.instantiate(this, PocketWithdrawVerifyFragment.class.getName(), getIntent().getExtras()));
        }
    }
}
