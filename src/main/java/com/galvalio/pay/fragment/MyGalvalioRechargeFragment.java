/*
 * Recharge screen built on the shared recharge/withdraw base fragment. It labels the action button
 * as recharge, and shows the account's promotion description when there is one. Any change to the
 * amount text enables the button. Submitting first calls loadAccountInfo, and the recharge is sent
 * through the presenter from that callback.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.pay.R;

/**
 * 飞凡零钱包-充值
 * 
 */
public class MyGalvalioRechargeFragment extends MyGalvalioRechargeWithdrawBaseFragment {

    private TextView promotionDescText;

    @Override
    protected void onInflated(View view, Bundle data) {
        super.onInflated(view, data);
        promotionDescText = (TextView) view.findViewById(R.id.pocket_promotion_desc);
        // rechargeWithdrawButton comes from the base class's onInflated, so super must run first.
        rechargeWithdrawButton.setText(R.string.pocket_money_recharge);
    }

    @Override
    protected void updateAgreementLayout() {
        super.updateAgreementLayout();
        // An empty description leaves whatever text the view already has.
        if (!TextUtils.isEmpty(accountData.getActivitiDesc())) {
            promotionDescText.setText(accountData.getActivitiDesc());
        }
    }

    @Override
    protected void updateAmountText(String text) {
        super.updateAmountText(text);
        // The button is enabled after every amount change, whatever the text is.
        updateButtonState(true);
    }

    @Override
    protected void onSubmitClick() {
        // The recharge is sent only when loadAccountInfo runs this callback, and it uses
        // accountData as it stands at that moment.
        loadAccountInfo(new Runnable() {
            @Override
            public void run() {
                presenter.submitRecharge(accountData);
            }
        });
    }
}
