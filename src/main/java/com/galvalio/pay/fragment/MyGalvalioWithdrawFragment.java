/*
 * Withdraw screen built on the shared recharge/withdraw base. It labels the button, enables it
 * only when the agreement is ticked and the balance text is not "0.00", and on submit reloads the
 * account info first. The withdrawal is sent only if that reload succeeds and no account is
 * frozen.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.pay.R;

/**
 *  提现
 * */
public class MyGalvalioWithdrawFragment extends MyGalvalioRechargeWithdrawBaseFragment {

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        rechargeWithdrawButton.setText(R.string.pocket_money_withdraw);
    }

    @Override
    protected void onAgreeChecked(boolean isChecked){
        if (isChecked && !(remainNumView.getText().equals("0.00"))) {
            updateButtonState(true);
        } else {
            updateButtonState(false);
        }
    }

    @Override
    protected void onSubmitClick() {
        //提现点击后，先重新请求账户信息，成功后再提现
        loadAccountInfo(new Runnable() {
            @Override
            public void run() {
                presenter.withdraw(accountData);
            }
        });
    }

}
