/*
 * Shows the detail of one pocket-money bill. onInflated reads the outer and inner order numbers
 * from the arguments and keeps the inflated root, which must be a PocketBillDetailView.
 * onStartLoading then requests the detail with those numbers. The first item of a non-empty
 * response is bound into the view.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.pocketmoney.request.PocketBillDetailRequest;
import com.galvalio.pay.model.PocketBillDetailDataModel;
import com.galvalio.pay.model.PocketBillDetailResultModel;
import com.galvalio.pay.sub.pocketmoney.mvc.controller.PocketBillDetailBinder;
import com.galvalio.pay.sub.pocketmoney.mvc.view.PocketBillDetailView;
import com.mirero.rpc.http.listener.ResponseListener;

public class PocketBillDetailFragment extends AsyncLoadFragment {

    private PocketBillDetailView detailView;
    
    private String outOrderNo;
    private String orderNo;

    /**
     * The given Bundle should carry "out_order_no" and "order_no", because onInflated reads both
     * keys from it.
     */
    public static PocketBillDetailFragment newInstance(Bundle argus) {
        PocketBillDetailFragment fragment = new PocketBillDetailFragment();
        fragment.setArguments(argus);
        return fragment;
    }
    
    @Override
    protected void onStartLoading() {
        // Uses the order numbers set in onInflated, so inflation has to happen before loading.
        PocketBillDetailRequest request = new PocketBillDetailRequest();
        request.setOutOrderNo(outOrderNo).setOrderNo(orderNo).setListener(new ResponseListener<PocketBillDetailResultModel>() {
            
            @Override
            public void onResponse(PocketBillDetailResultModel response) {
                // A null response, a missing or empty list, or a detached fragment leaves the view
                // unbound. Only the first list element is shown.
                if (isAdded() && response != null && response.getData() != null && !response.getData().isEmpty()) {
                    bindDetail(response.getData().get(0));
                }
            }
        }).createCall().execute();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        Bundle argus = getArguments();
        outOrderNo = argus.getString("out_order_no");
        orderNo = argus.getString("order_no");
        // The layout's root view must be a PocketBillDetailView, or this cast fails.
        detailView = (PocketBillDetailView) contentView;
    }
    
    private void bindDetail(PocketBillDetailDataModel model) {
        new PocketBillDetailBinder().bind(detailView, model);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_pocket_bill_detail_fragment;
    }

}
