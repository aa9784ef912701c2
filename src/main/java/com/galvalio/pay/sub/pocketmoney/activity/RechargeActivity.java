package com.galvalio.pay.sub.pocketmoney.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.RechargeFragment;

/**
 * 零钱充值: hosts RechargeFragment. An amount given by the caller is handed to the fragment as
 * the argument "amount".
 */
public class RechargeActivity extends GalvalioBaseAsyncActivity {

    public static final String EXTRA_AMOUNT = "amount";

    public static Intent buildIntent(Context context, String amount) {
        Intent intent = new Intent(context, RechargeActivity.class);
        if (amount != null) {
            intent.putExtra(EXTRA_AMOUNT, amount);
        }
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void launch(Context context) {
        launch(context, null);
    }

    public static void launch(Context context, String amount) {
        context.startActivity(buildIntent(context, amount));
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.pocket_money_recharge);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(Fragment.instantiate(this, RechargeFragment.class.getName(), getIntent().getExtras()));
        }
    }
}
