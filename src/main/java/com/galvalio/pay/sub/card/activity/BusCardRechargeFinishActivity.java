/*
 * Shows the bus card recharge result without a title bar or back button. It hosts a fragment that
 * receives the recharge amount and remaining balance passed in by start.
 */
package com.galvalio.pay.sub.card.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.buscard.fragment.BusCardRechargeFinishFragment;

/**
 * 功能描述: 线下卡充值完成 <br>
 */
public class BusCardRechargeFinishActivity extends BaseTitleActivity {

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.bus_card_recharge_result);
    }

    @Override
    public boolean shouldShowBack() {
        return false;
    }

    @Override
    public boolean shouldShowTitle() {
        return false;
    }

    /**
     * 打开充值结果页
     *
     * @param context
     * @param amount 充值金额
     * @param balance 充值后余额
     */
    public static void start(Context context, float amount, float balance) {
        Intent intent = new Intent(context, BusCardRechargeFinishActivity.class);
        // Amount and balance go in as float extras under these two keys. The fragment receives
        // them unchanged through its arguments.
        intent.putExtra("RECHARGE_AMOUNT", amount);
        intent.putExtra("KEY_ACCOUNT_REMAIN", balance);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BusCardRechargeFinishFragment fragment = (BusCardRechargeFinishFragment) Fragment.instantiate(this,
                BusCardRechargeFinishFragment.class.getName());
        // The whole extras bundle becomes the fragment's arguments, so the keys written in start
        // must match the ones the fragment looks up.
        fragment.setArguments(getIntent().getExtras());
        showFragment(fragment);
    }
}
