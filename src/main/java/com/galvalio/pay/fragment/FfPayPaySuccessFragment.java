/*
 * Shows a successful payment and finishes the activity when Complete is tapped. The from argument
 * picks what extra_data holds. With 0 it is a PayResultModel, and Complete first broadcasts a
 * WandaPayResp built from it; with 2 it is a PaySuccessModel that is only displayed.
 * ResultViewBinder fills the result view in both cases.
 */
package com.galvalio.pay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.util.ModelUtils;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.model.PayResultModel;
import com.galvalio.pay.model.PaySuccessModel;
import com.galvalio.pay.mvc.controller.ResultViewBinder;
import com.galvalio.pay.sub.main.view.FfpayResultSuccessView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.model.PayExtraData;
import com.mirero.pay.WandaPayResp;

public class FfPayPaySuccessFragment extends AsyncLoadFragment {

    private FfpayResultSuccessView resultView;

    private LocalBroadcastManager broadcastManager;

    private PayResultModel payResult;
    private PaySuccessModel paySuccess;

    private String extraString;

    /**
     * Set in initViews and read by the Complete click to decide whether to broadcast.
     */
    private int fromType;

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The title is built first, but its click handler uses fromType and broadcastManager,
        // which initViews sets before any click can happen.
        initRightTitle();
        initViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ffpay_result_success;
    }

    private void initViews() {
        resultView = (FfpayResultSuccessView) mContentView
                .findViewById(R.id.ffpay_success_result_view);
        fromType = getArguments().getInt("from");
        PayExtraData data = (PayExtraData) getArguments().getSerializable(
                "extra_data");
        // A from value other than 0 or 2 binds nothing and leaves both models null.
        if (fromType == 0) {
            // The cast assumes the sender stored a PayResultModel for from 0; any other type
            // throws ClassCastException.
            payResult = (PayResultModel) data;
            ResultViewBinder binder = new ResultViewBinder(this, fromType);
            binder.bind(resultView, payResult);
            readExtraString();
        }
        else if (fromType == 2) {
            paySuccess = (PaySuccessModel) data;
            ResultViewBinder binder = new ResultViewBinder(this, fromType);
            binder.bind(resultView, paySuccess);
            onSuccessModelSet();
        }
        broadcastManager = LocalBroadcastManager.getInstance(getActivity().getApplicationContext());
    }

    private void readExtraString() {
        extraString = getArguments().getString("extra_string_data");
    }

    private void onSuccessModelSet() {

    }

    public void sendPayResponse() {
        // Nothing is sent without a result and its data, so a from 2 screen, whose payResult stays
        // null, never broadcasts.
        if (payResult != null && payResult.getData() != null) {
            // activitiesShow arrives as a string; it is parsed with 0 passed as the fallback and
            // then narrowed to int.
            int ActivitiesShow = (int) ModelUtils.stringToLong(payResult.getData()
                    .getActivitiesShow(), 0);
            WandaPayResp resp = new WandaPayResp(payResult.getData().getOrderId(),
                    7, 9999, 0,
                    extraString, ActivitiesShow);
            // Delivered as a local broadcast, with the response under the payResult extra.
            Intent payIntent = new Intent("com.mirero.pay.RESPONSE");
            payIntent.putExtra("payResult", resp);
            broadcastManager.sendBroadcast(payIntent);
        }

    }

    private void initRightTitle() {
        TextView customterTitle = (TextView) getActivity().getLayoutInflater().inflate(
                R.layout.title_text_view, null);
        customterTitle.setText(R.string.complete);
        customterTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                if (fromType == 0) {
                    sendPayResponse();
                }
                getActivity().finish();
            }
        });
        ((GalvalioBaseAsyncActivity) getActivity()).setRightTitleView(customterTitle);
    }

}
