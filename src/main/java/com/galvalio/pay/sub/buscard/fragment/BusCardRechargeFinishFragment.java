/*
 * Shows the amount just recharged and the remaining balance, both read from float arguments in
 * onCreate, with a button that closes the activity.
 */
package com.galvalio.pay.sub.buscard.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.galvalio.pay.base.fragment.FFPayBaseFragment;

import java.text.DecimalFormat;

/**
 * 市政卡充值完成页fragment
 */
public class BusCardRechargeFinishFragment extends FFPayBaseFragment {


    /**
     * Both stay 0.0 when there are no arguments. Bundle.getFloat also returns 0.0 for a missing
     * key.
     */
    private float accountRemain = 0.0f;
    private float rechargeAmount = 0.0f;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (null != arguments) {
            rechargeAmount = arguments.getFloat("RECHARGE_AMOUNT");
            accountRemain = arguments.getFloat("KEY_ACCOUNT_REMAIN");
        }
    }

    @Override
    protected void onInflated(View mainContentView, Bundle savedInstanceState) {
        TextView tvRecharge = (TextView) mContentView.findViewById(R.id.tv_recharge_amount);
        // The amount is joined using Java's default float-to-text conversion, so 50.0f shows as
        // "50.0" followed by the suffix, not with two decimals.
        tvRecharge.setText(rechargeAmount + getResources().getString(R.string.bus_card_recharge_finish_money));

        TextView tvRemain = (TextView) mContentView.findViewById(R.id.account_remain_finish);
        // "##0.00" always shows two decimals and at least one integer digit: 3.5f becomes "3.50",
        // 0.0f becomes "0.00" and 1234.5f becomes "1234.50".
        tvRemain.setText(new DecimalFormat("##0.00").format(accountRemain));

        Button btn = (Button) mContentView.findViewById(R.id.finish_recharge);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bus_card_recharge_finish;
    }
}
