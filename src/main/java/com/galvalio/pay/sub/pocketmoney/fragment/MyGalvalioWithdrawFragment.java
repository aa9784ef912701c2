/*
 * Withdraw screen built on the shared balance fragment. It relabels the action button and, unlike
 * the base, enables the button on agreement only when the displayed balance is not "0.00". On tap
 * it reloads the pocket info and passes it to the controller's withdraw step.
 */
package com.galvalio.pay.sub.pocketmoney.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.pay.R;

/**
 * 钱包提现
 */
public class MyGalvalioWithdrawFragment extends MyGalvalioRechargeWithdrawBaseFragment {

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        withdrawButton.setText(R.string.pocket_money_withdraw);
    }

    @Override
    protected void updateButtonForAgreement(boolean isChecked) {
        // Relies on the text written by updateBalance, so any amount that formats to "0.00" keeps
        // the button disabled even when the box is checked.
        if (isChecked && !balanceView.getText().equals("0.00")) {
            setWithdrawEnabled(true);
        } else {
            setWithdrawEnabled(false);
        }
    }

    @Override
    protected void submitAction() {
        loadPocketInfo(new Runnable() {
            @Override
            public void run() {
                controller.onWithdrawClick(pocketInfo);
            }
        });
    }
}
