/*
 * Loads one trade record by the id passed in the arguments under "extra_data" and shows its
 * details. onInflated finds the TradeRecordDetailView, and onStartLoading sends a
 * TradeRecordDetailRequest. Its callback creates a TradeRecordDetailBinder and fills that view
 * from the model's data, so the view must be bound before the response arrives.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.model.MyTradeRecordDetailResultModel;
import com.galvalio.pay.mvc.controller.TradeRecordDetailBinder;
import com.galvalio.pay.mvc.view.TradeRecordDetailView;
import com.galvalio.pay.request.TradeRecordDetailRequest;
import com.mirero.rpc.http.listener.ResponseListener;

public class MyBankCardTradeRecordDetailFragment extends AsyncLoadFragment {

    private TradeRecordDetailView recordDetailView;

    @Override
    protected void onStartLoading() {
        TradeRecordDetailRequest request = new TradeRecordDetailRequest();
        // The record id is read as a String from the "extra_data" argument and sent as-is.
        request.setRecordId(getArguments().getString("extra_data"));
        request.setResponseListener(new ResponseListener<MyTradeRecordDetailResultModel>() {

            @Override
            public void onDataReceived(MyTradeRecordDetailResultModel model) {
                TradeRecordDetailBinder binder = new TradeRecordDetailBinder();
                // A null model leaves the view untouched, with no error shown.
                if (model != null) {
                    binder.bind(recordDetailView, model.getData());
                }
            }
        });
        request.build().start();
    }

    @Override
    protected void onInflated(View contentView, Bundle data) {
        bindViews(contentView);
    }

    private void bindViews(View contentView) {
        // Uses the inflated view passed in, not a stored content view.
        recordDetailView = (TradeRecordDetailView) contentView.findViewById(R.id.view_trade_detail);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_trade_detail;
    }

}
