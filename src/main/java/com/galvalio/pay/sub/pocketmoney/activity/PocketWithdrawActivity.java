package com.galvalio.pay.sub.pocketmoney.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.pocketmoney.fragment.PocketWithdrawFragment;

/**
 * 零钱提现: hosts PocketWithdrawFragment.
 */
public class PocketWithdrawActivity extends GalvalioBaseAsyncActivity {

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, PocketWithdrawActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void launch(Context context) {
        context.startActivity(buildIntent(context));
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.pocket_money_withdraw);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(Fragment.instantiate(this, PocketWithdrawFragment.class.getName(), getIntent().getExtras()));
        }
    }
}
