/*
 * Shows a successful repayment on the pay-done success layout as the amount label, the
 * "recharge_amount" argument and the currency text joined together.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.pay.R;

public class KuaiyihuaRepaymentResultSuccessFragment extends BaseFragment {
    private TextView amountText;
    private String amount;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The amount view is looked up before showAmount writes into it.
        initViews();
        showAmount();
    }

    private void showAmount() {
        Bundle buldle = getArguments();
        if (buldle != null) {
            if (buldle.containsKey("recharge_amount")) {
                amount = buldle.getString("recharge_amount");
            }
            // The amount is already formatted with two decimals, so "123.45" is shown between the
            // label and the currency text.
            amountText.setText(getString(R.string.kuaiyihua_pay_amount) + amount + getString(R.string.rmb));
        }
    }

    private void initViews() {
        amountText = (TextView) mContentView.findViewById(R.id.pay_money);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_done_success_view;
    }
}
