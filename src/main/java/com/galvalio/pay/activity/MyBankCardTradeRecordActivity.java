/*
 * Opens the trade record screen, a MyBankCardTradeRecordFragment created with no arguments. launch
 * and start are equivalent entry points: both build the intent in createIntent and hand it to
 * ActivityLauncher instead of calling startActivity directly.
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
import com.galvalio.pay.fragment.MyBankCardTradeRecordFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * 功 能：我的交易记录
 *
 */
public class MyBankCardTradeRecordActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected String getPageTitle() {
        return ResourceUtils.getString(R.string.trade_record);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With null arguments the fragment gets nothing from the launching intent.
        addFragment(
                (MyBankCardTradeRecordFragment)Fragment.instantiate(this, MyBankCardTradeRecordFragment.class.getName(),
                        null));
    }

    public static void launch(Context context) {
        start(context);
    }

    public static void start(Context context) {
        Intent intent = createIntent(context);
        ActivityLauncher.getInstance().start(context, intent);
    }

    private static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MyBankCardTradeRecordActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity; setFlags
        // replaces any existing flags, and this new intent has none yet.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
