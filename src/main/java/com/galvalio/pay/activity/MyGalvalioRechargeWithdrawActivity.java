/*
 * Serves both recharge and withdrawal on one screen, chosen by an int "type" extra. startRecharge
 * and startWithdraw set the type to 1 or 2 and launch through ActivityLauncher; onCreate reads the
 * type back and loads the matching fragment and title.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.manager.ActivityLauncher;
import com.galvalio.pay.sub.pocketmoney.fragment.MyGalvalioRechargeFragment;
import com.galvalio.pay.sub.pocketmoney.fragment.MyGalvalioWithdrawFragment;

/**
 * 功 能：我的卡充值或提现
 *
 */
public class MyGalvalioRechargeWithdrawActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected String getPageTitle() {
        // The real title comes from setTitle in loadFragment, picked by type.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadFragmentByType();
    }

    private void loadFragmentByType() {
        // Defaults to 0 when the extra is missing; 0 or any value other than 1 and 2 adds no
        // fragment and sets no title.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            loadFragment(MyGalvalioRechargeFragment.class.getName(), R.string.my_card_recharge_title);
        } else if (type == 2) {
            loadFragment(MyGalvalioWithdrawFragment.class.getName(), R.string.my_card_withdraw_title);
        }
    }

    private void loadFragment(String className, int titleRes) {
        setTitle(titleRes);
        // Kept in the inherited contentFragment field; the arguments are null, so the fragment
        // gets nothing from the intent.
        contentFragment = (BaseFragment)Fragment.instantiate(this, className, null);
        addFragment(contentFragment);
    }

    private static void startWithType(Context context, int type) {
        Intent intent = new Intent(context, MyGalvalioRechargeWithdrawActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", type);
        ActivityLauncher.getInstance().start(context, intent);
    }

    public static void startRecharge(Context context) {
        startWithType(context, 1);
    }

    public static void startWithdraw(Context context) {
        startWithType(context, 2);
    }
}
