package com.galvalio.pay.sub.pocketmoney.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.sub.pocketmoney.fragment.PocketMoneyFragment;

/**
 * 零钱: hosts PocketMoneyFragment.
 */
public class PocketMoneyActivity extends GalvalioBaseAsyncActivity {

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, PocketMoneyActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static Intent createIntent(Context context) {
        return buildIntent(context);
    }

    public static void launch(Context context) {
        context.startActivity(buildIntent(context));
    }

    public static void start(Context context) {
        launch(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(Fragment.instantiate(this, PocketMoneyFragment.class.getName(), getIntent().getExtras()));
        }
    }
}
