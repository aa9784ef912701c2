/*
 * Screen where the user reorders payment methods by dragging. On load it fetches the orders and
 * keeps entries with pay type "1104" or use flag "1", building payOrders for the adapter and a
 * matching originalOrders baseline. The sequence values are captured in load order into
 * sequenceOrder. Dragging moves items through the adapter. saveOrderSequence gives each position's
 * original sequence value to the item now in that position, posts the list as JSON, and finishes
 * with RESULT_OK on success. Network and server errors show a two-button dialog offering to quit
 * or stay.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.base.DialogButtonListener;
import com.galvalio.pay.R;
import com.galvalio.pay.request.GetPayOrdersRequest;
import com.galvalio.pay.request.SavePayOrdersRequest;
import com.galvalio.pay.sub.main.dialog.NobackCommonTwoBtnDialog;
import com.galvalio.pay.model.GalvalioPayOrderModel;
import com.galvalio.pay.model.GalvalioPayOrderRequestModel;
import com.galvalio.pay.mvc.adapter.PayOrderAdapter;
import com.google.gson.Gson;
import com.mobeta.android.dslv.DragSortListView;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.listener.ResponseListener;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: GalvalioPayOrderFragment
 * @Description: 支付顺序Fragment
 */
public class GalvalioPayOrderFragment extends AsyncLoadFragment {

    private List<GalvalioPayOrderModel.Data> payOrders;
    private List<GalvalioPayOrderModel.Data> originalOrders;
    /**
     * Sequence values act as positional slots. Example: A(s1), B(s2), C(s3) after dragging C to
     * the top become C=s1, A=s2, B=s3.
     */
    private List<String> sequenceOrder;
    private DragSortListView listView;
    private PayOrderAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_galvalio_pay_order;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
        initListeners();
    }

    private void initViews() {
        listView = (DragSortListView) mContentView.findViewById(R.id.dslv_list);
    }

    private void initListeners() {

    }

    private void setupAdapter() {
        // No adapter is created until the orders have loaded.
        if (payOrders != null) {
            adapter = new PayOrderAdapter(payOrders, getContext(), listView);
            listView.setAdapter(adapter);
            listView.setDropListener(dragListener);
            listView.setChoiceMode(DragSortListView.CHOICE_MODE_SINGLE);
        }
    }

    /**
     * 拖动排序
     */
    private DragSortListView.DropListener dragListener = new DragSortListView.DropListener() {

        @Override
        public void drop(int from, int to) {
            // Dropping an item on its own position is ignored. Otherwise the item is removed and
            // reinserted, and moveCheckState keeps the checked row with the moved item.
            if (from != to) {
                GalvalioPayOrderModel.Data item = (GalvalioPayOrderModel.Data) adapter.getItem(from);
                adapter.remove(item);
                adapter.insert(item, from, to);
                listView.moveCheckState(from, to);
            }
        }
    };

    @Override
    protected void onStartLoading() {
        loadOrders();
    }

    private void loadOrders() {
        if (!NetworkUtils.isAvailable()) {
            showErrorDialog(getString(R.string.no_network));
        } else {
            showLoadingView();
            GetPayOrdersRequest request = new GetPayOrdersRequest();
            request.setShouldCache(false);
            request.setResponseListener(new ResponseListener<GalvalioPayOrderModel>() {

                @Override
                public void onResponse(GalvalioPayOrderModel payOrderModel) {

                    // Responses that arrive after the fragment is detached are dropped.
                    if (!isAdded()) {
                        return;
                    }

                    dismissLoadingView();
                    // A null response is reported with the network-timeout message.
                    if (payOrderModel == null) {
                        showErrorDialog(getString(R.string.overtime_network));

                    } else {
                        if (ResponseUtils.isSuccess(payOrderModel.getStatus())) {
                            if (payOrderModel.getData() != null) {
                                payOrders = new ArrayList<GalvalioPayOrderModel.Data>();
                                originalOrders = new ArrayList<GalvalioPayOrderModel.Data>();

                                for (GalvalioPayOrderModel.Data data : payOrderModel.getData()) {
                                    // Balance entries (pay type "1104") are always kept, and other
                                    // entries only when their use flag is "1".
                                    if ("1104".equals(data.getPayType())) {
                                        payOrders.add(data);
                                    } else if ("1".equals(data.getUseFlag())) {
                                        payOrders.add(data);
                                    }
                                }

                                // The baseline list uses the same rule, so the two lists start out
                                // equal element by element.
                                for (GalvalioPayOrderModel.Data data : payOrderModel.getData()) {
                                    if ("1104".equals(data.getPayType())) {
                                        originalOrders.add(data);
                                    } else if ("1".equals(data.getUseFlag())) {
                                        originalOrders.add(data);
                                    }
                                }

                                // Sequence values are captured before any drag happens.
                                buildSequence(payOrders);
                                setupAdapter();
                            }
                        } else {
                            showErrorDialog(payOrderModel.getMessage());
                        }
                    }
                }
            }).build().start();
        }

    }

    public void saveOrderSequence() {
        if (!isAdded()) {
            return;
        }

        // If nothing has loaded yet, the screen simply closes without saving.
        if (payOrders == null || originalOrders == null || sequenceOrder == null) {
            getActivity().finish();
            return;
        } else if (payOrders.equals(originalOrders)) {
            getActivity().finish();
            return;
        }

        for (int i = 0; i < payOrders.size(); i++) {
            // The size check covers a sequenceOrder that is shorter than the list, as happens when
            // buildSequence stops at a null entry.
            if (sequenceOrder.size() > i) {
                payOrders.get(i).setSequence(sequenceOrder.get(i));
            }
        }
        if (!NetworkUtils.isAvailable()) {
            showErrorDialog(getString(R.string.no_network));
        } else {
            showLoadingView();
            List<GalvalioPayOrderRequestModel> orders = new ArrayList<GalvalioPayOrderRequestModel>();
            for (GalvalioPayOrderModel.Data data : payOrders) {
                GalvalioPayOrderRequestModel model = new GalvalioPayOrderRequestModel();
                // A null entry still adds an empty request model, so positions line up with
                // payOrders.
                if (data != null) {
                    model.setCardId(data.getCardId());
                    model.setPayType(data.getPayType());
                    model.setSequence(data.getSequence());
                }
                orders.add(model);
            }
            SavePayOrdersRequest request = new SavePayOrdersRequest();
            request.setShouldCache(false);
            Gson gson = new Gson();
            // The request models are serialized to JSON and sent as the pay-orders field.
            request.setPayOrders(!(gson instanceof Gson) ? gson.toJson(orders)
                    : NBSGsonInstrumentation.toJson(gson, orders));
            request.setResponseListener(new ResponseListener<BaseErrorModel>() {

                @Override
                public void onResponse(BaseErrorModel baseErrorModel) {

                    if (!isAdded()) {
                        return;
                    }

                    dismissLoadingView();
                    if (baseErrorModel == null) {
                        showErrorDialog(getString(R.string.overtime_network));

                    } else {
                        if (ResponseUtils.isSuccess(baseErrorModel.getStatus())) {
                            // Only a successful save returns RESULT_OK to the calling activity.
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();

                        } else {
                            showErrorDialog(baseErrorModel.getMessage());
                        }
                    }
                }
            }).build();
            RpcRequest<BaseErrorModel> httpRequest = request.build();
            httpRequest.setRetryPolicy(new TimeoutRetryPolicy(30 * 1000, 30 * 1000, 0, 1.0F));
            httpRequest.start();
        }
    }

    private void buildSequence(List<GalvalioPayOrderModel.Data> payOrders) {
        sequenceOrder = new ArrayList<String>();
        // A null or empty list leaves the sequence empty. Collection stops at the first null
        // entry, so later items get no sequence slot.
        if (!CollectionUtils.isEmpty(payOrders)) {
            for (GalvalioPayOrderModel.Data data : payOrders) {
                if (data != null) {
                    sequenceOrder.add(data.getSequence());
                } else {
                    return;
                }
            }
        }
    }

    private void showErrorDialog(String content) {
        final NobackCommonTwoBtnDialog dialog = new NobackCommonTwoBtnDialog();
        dialog.setContent(content).setLeftButtonText(ResourceUtils.getString(R.string.quit))
                .setRightButtonText(ResourceUtils.getString(R.string.cancel)).setButtonListener(new DialogButtonListener() {
                    @Override
                    public void onButtonClick(View target) {
                        int vid = target.getId();
                        // The left button (quit) finishes the activity, and the right button
                        // (cancel) dismisses the dialog. If the dialog is still showing
                        // afterwards, it is dismissed while allowing state loss.
                        if (vid == R.id.tv_left_common_dialog) {
                            getActivity().finish();
                        } else if (vid == R.id.tv_right_common_dialog) {
                            dialog.dismiss();
                        }
                        if (dialog.isShowing()) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
        dialog.show(getActivity().getSupportFragmentManager());
    }

}
