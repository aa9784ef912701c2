/*
 * Shows a failed repayment on the pay-done fail layout, with the message taken from the
 * "recharge_msg" argument, the key the confirm screen uses for failure messages.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.pay.R;

public class KuaiyihuaRepaymentResultFailFragment extends BaseFragment {
    private String message;
    private TextView resultDescText;
    private TextView stateIcon;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Views are looked up first because showMessage writes into the description view.
        initViews();
        showMessage();
    }

    private void showMessage() {
        Bundle buldle = getArguments();
        // Without arguments the description keeps its layout text.
        if (buldle != null) {
            message = buldle.getString("recharge_msg");
            if (resultDescText != null) {
                resultDescText.setText(message);
            }
        }
    }

    private void initViews() {
        resultDescText = (TextView) mContentView.findViewById(R.id.pay_result_des);
        stateIcon = (TextView) mContentView.findViewById(R.id.pay_state_icon);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_done_fail_view;
    }
}
