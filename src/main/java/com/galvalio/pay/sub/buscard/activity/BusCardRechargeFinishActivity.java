/*
 * Shows the result after a successful bus card recharge. The recharge amount and the balance after
 * recharge, given as floats to start, reach BusCardRechargeFinishFragment as its arguments, under
 * a title bar with no divider or shadow.
 */
package com.galvalio.pay.sub.buscard.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.pay.R;
import com.galvalio.pay.base.activity.FFPayBaseTitleActivity;
import com.galvalio.pay.sub.buscard.fragment.BusCardRechargeFinishFragment;

/**
 * 充值成功后页面
 */
public class BusCardRechargeFinishActivity extends FFPayBaseTitleActivity {

    @Override
    protected String getPageTitle() {
        return getResources().getString(R.string.bus_card_recharge_result);
    }

    /**
     * @param context
     * @param rechargeAmount
     *        充值金额
     * @param accountRemain
     *        充值后余额
     */
    public static void start(Context context, float rechargeAmount, float accountRemain) {
        Intent intent = new Intent(context, BusCardRechargeFinishActivity.class);
        // The fragment reads these two keys, "RECHARGE_AMOUNT" and "KEY_ACCOUNT_REMAIN", from its
        // arguments.
        intent.putExtra("RECHARGE_AMOUNT", rechargeAmount);
        intent.putExtra("KEY_ACCOUNT_REMAIN", accountRemain);
        // start does not add FLAG_ACTIVITY_NEW_TASK, so context must be able to start an activity
        // on its own, as the recharge screen does.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusCardRechargeFinishFragment fragment = (BusCardRechargeFinishFragment) Fragment.instantiate(this,
                BusCardRechargeFinishFragment.class.getName());
        // Passing all the intent extras hands both values to the fragment.
        fragment.setArguments(getIntent().getExtras());
        showFragment(fragment);
    }

    @Override
    public boolean isTitleDividerVisible() {
        return false;
    }

    @Override
    public boolean isTitleShadowVisible() {
        return false;
    }
}
