/*
 * Shows the detail of one wallet bill. Callers build the arguments with newArguments. onInflated
 * reads both order numbers back and takes the root view as the PocketBillDetailView.
 * onStartLoading sends a PocketBillDetailRequest with those numbers and binds the first returned
 * entry through PocketBillDetailBinder. The order numbers come from onInflated, so it must run
 * before onStartLoading.
 */
package com.galvalio.pay.sub.pocketmoney.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.pocketmoney.model.PocketBillDetailModel;
import com.galvalio.pay.sub.pocketmoney.mvc.controller.PocketBillDetailBinder;
import com.galvalio.pay.sub.pocketmoney.mvc.view.PocketBillDetailView;
import com.galvalio.pay.sub.pocketmoney.request.PocketBillDetailRequest;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 钱包详情
 *
 */
public class PocketBillDetailFragment extends FFBaseAsyncFragment {
    private String outOrderNo;
    private String orderNo;

    private PocketBillDetailView detailView;

    /**
     * These keys must match the ones read in onInflated. Either value may be null and is stored as
     * given.
     */
    public static Bundle newArguments(String outOrderNo, String orderNo) {
        Bundle bundle = new Bundle();
        bundle.putString("out_order_no", outOrderNo);
        bundle.putString("order_no", orderNo);
        return bundle;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_pocket_bill_detail_fragment;
    }

    @Override
    protected int getTitleResId() {
        return R.string.pocket_bill_detail;
    }

    @Override
    protected void onStartLoading() {
        new PocketBillDetailRequest().setOutOrderNo(outOrderNo).setOrderNo(orderNo)
                .enqueue(new DataCallback<PocketBillDetailModel>() {
                    @Override
                    public void onDataCallback(PocketBillDetailModel pocketBillDetailModel) {
                        handleDetail(pocketBillDetailModel);
                    }

                    public void handleDetail(PocketBillDetailModel pocketBillDetailModel) {
                        // A detached fragment, a null model or empty data leaves the view unbound,
                        // and no error is shown.
                        if (isAdded() && pocketBillDetailModel != null && !CollectionUtils.isEmpty(pocketBillDetailModel.getData())) {
                            // Only the first entry is bound, and any further entries are ignored.
                            bindDetail(pocketBillDetailModel.getData().get(0));
                        }
                    }
                });
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Expects arguments built by newArguments. The layout's root must be a
        // PocketBillDetailView for the cast to succeed.
        Bundle args = getArguments();
        outOrderNo = args.getString("out_order_no");
        orderNo = args.getString("order_no");
        detailView = (PocketBillDetailView) contentView;
    }

    private void bindDetail(PocketBillDetailModel.Data data) {
        new PocketBillDetailBinder().bind(detailView, data);
    }
}
