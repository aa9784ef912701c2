/*
 * Shows a payment failure page from its fragment arguments: the failure message, the formatted
 * trade amount when it is positive, and a repay link for certain from codes. initViews binds the
 * views and the repay click listener, onCreateMenu adds a right close button, and showResultInfo
 * fills the views when loading starts.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.cashier.manager.CashierRequestHelper;
import com.galvalio.pay.sub.main.util.AmountFormatUtil;

public class FfPayPayFailFragment extends FFBaseAsyncFragment {

    private TextView reasonValueText;
    private TextView amountText;
    private TextView repayText;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ffpay_result_fail;
    }

    private void initViews() {
        reasonValueText = (TextView) mContentView.findViewById(R.id.ffpay_fail_reason_value_text);
        amountText = (TextView) mContentView.findViewById(R.id.ffpay_fail_amount_text);

        repayText = (TextView) mContentView.findViewById(R.id.ffpay_fail_repay_text);
        repayText.setOnClickListener(new FfPayPayFailFragment$1(this));
    }

    @Override
    public void onCreateMenu() {
        setupRightCloseButton();
    }

    private void setupRightCloseButton() {
        TextView rightTitle = TitleBarUtil.getRightCloseTextView(getContext());
        rightTitle.setOnClickListener(new FfPayPayFailFragment$2(this));
        setRightTitleView(rightTitle);
    }

    @Override
    protected void onStartLoading() {
        showResultInfo();
    }

    private void showResultInfo() {
        // Missing keys read as 0 or null from the Bundle, so an absent tradeAmount hides the
        // amount row and an absent resultMessage leaves the reason empty.
        int from = getArguments().getInt("from");
        long tradeAmount = getArguments().getLong("tradeAmount");
        String resultMessage = getArguments().getString("resultMessage");
        // Example: a tradeAmount of 0 or below removes the amount row with GONE instead of showing
        // a zero amount.
        if (tradeAmount > 0) {
            amountText.setText(String.format(getResources().getString(R.string.pay_amount), AmountFormatUtil.format(tradeAmount)));
        } else {
            amountText.setVisibility(View.GONE);
        }

        reasonValueText.setText(resultMessage);

        // This method only ever makes the link visible: for other from codes it keeps the
        // visibility set in the layout.
        if (CashierRequestHelper.isStatusSuccess(from) || CashierRequestHelper.isStatusExpired(from)) {
            repayText.setVisibility(View.VISIBLE);
        }
    }
}
