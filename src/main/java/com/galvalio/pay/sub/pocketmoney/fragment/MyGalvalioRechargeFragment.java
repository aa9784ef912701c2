/*
 * Recharge screen built on the shared balance fragment. It relabels the action button, shows a
 * promotion text when the loaded info carries one, and keeps the button enabled after every
 * balance update. On tap it reloads the pocket info and then hands it to the controller's recharge
 * step.
 */
package com.galvalio.pay.sub.pocketmoney.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.pay.R;

/**
 * 钱包充值
 */
public class MyGalvalioRechargeFragment extends MyGalvalioRechargeWithdrawBaseFragment {

    private TextView promotionView;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        promotionView = (TextView) contentView.findViewById(R.id.pocket_promotion_desc);
        withdrawButton.setText(R.string.pocket_money_recharge);
    }

    @Override
    protected void updateAgreement() {
        super.updateAgreement();

        // An empty description leaves the promotion view's existing text unchanged.
        if (!TextUtils.isEmpty(pocketInfo.getActivitiDesc())) {
            promotionView.setText(pocketInfo.getActivitiDesc());
        }
    }

    @Override
    protected void updateBalance(String balance) {
        super.updateBalance(balance);
        // Overrides the base rule that enables the button only for a positive amount, so a zero
        // balance still allows recharging.
        setWithdrawEnabled(true);
    }

    @Override
    protected void submitAction() {
        // The base runs this only after a successful reload in which no account has status "1", so
        // the controller receives fresh info.
        loadPocketInfo(new Runnable() {
            @Override
            public void run() {
                controller.onRechargeClick(pocketInfo);
            }
        });
    }
}
