/*
 * Shows a failed payment with its amount and reason, taken from the fragment arguments. A repay
 * link finishes the activity with RESULT_OK. A right-title close button sends a local close
 * broadcast before finishing. Arguments must be set, because fillResultInfo reads them without a
 * null check.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.util.AmountFormatUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class FfPayPayFailFragment extends AsyncLoadFragment {

    private TextView reasonText;
    private TextView amountText;
    private TextView repayText;
    
    @Override
    protected void onStartLoading() {
        
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
        initRightTitle();
        fillResultInfo();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ffpay_result_fail;
    }
    
    private void initViews() {
        reasonText = (TextView) mContentView.findViewById(R.id.ffpay_fail_reason_value_text);
        amountText = (TextView) mContentView.findViewById(R.id.ffpay_fail_amount_text);
        repayText = (TextView) mContentView.findViewById(R.id.ffpay_fail_repay_text);
        repayText.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Repay sets RESULT_OK before finishing; the close button finishes without setting
                // a result.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        });
    }
    
    private void initRightTitle() {
        // Inflated with no parent; the activity attaches it as its right title view, so the host
        // must be a GalvalioBaseAsyncActivity or the cast fails.
        TextView customterTitle = (TextView) getActivity().getLayoutInflater().inflate(R.layout.title_text_view, null);
        customterTitle.setText(R.string.switch_close);
        customterTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // Sent through LocalBroadcastManager, so only receivers inside this app get the
                // close action.
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
                        new Intent("com.ffpay.action.CLOSE"));
                getActivity().finish();
            }
        });
        ((GalvalioBaseAsyncActivity) getActivity()).setRightTitleView(customterTitle);
    }
    
    private void fillResultInfo() {
        // Missing keys read as 0 or null: a missing amount hides the amount line, and a missing
        // from reads as 0, which shows the repay link.
        int from = getArguments().getInt("from");
        long amount = getArguments().getLong("tradeAmount");
        String reason = getArguments().getString("resultMessage");
        // Only a positive amount is shown, formatted by AmountFormatUtils into the pay_amount
        // string; zero or negative hides the line.
        if (amount > 0) {
            amountText.setText(String.format(getResources().getString(R.string.pay_amount), AmountFormatUtils.format(amount)));
        }
        else {
            amountText.setVisibility(View.GONE);
        }
        reasonText.setText(reason);
        // Only from 0 makes repay visible; other values leave the visibility set by the layout.
        if (from == 0) {
            repayText.setVisibility(View.VISIBLE);
        }
    }

}
