/*
 * Shows the confirmation screen for a fine-payment order. It takes the order items and the
 * server's order data from the fragment arguments, lists the items in a pull-to-refresh list and
 * totals their fines, fees and points. Tapping apply passes the server order data to the payment
 * screen. onInflated sets the order of calls: arguments are read first, because the list, the
 * totals and the click handler all read orderModel or ordersData.
 */
package com.galvalio.o2o.business.illegalpay.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.illegalpay.adapter.CreateOrderDetailAdapter;
import com.galvalio.o2o.business.illegalpay.model.CreateOrderDetailModel;
import com.galvalio.o2o.business.illegalpay.model.CreateOrderModel;
import com.galvalio.o2o.business.illegalpay.model.IllegalOrdersResultModel;
import com.galvalio.o2o.business.illegalpay.model.RefreshModeHeader;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.illegalpay.utils.IllegalPayCacheHelper;
import com.galvalio.o2o.business.trade.activity.TradeSelectPaymentActivity;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

public class IllegalConfirmOrderFragment extends AsyncLoadFragment {
    private TextView totalFinesText;
    private TextView totalPointsText;
    private TextView toApplyText;

    private RefreshableListView listView;
    private CreateOrderDetailAdapter adapter;
    private CreateOrderModel orderModel;
    private IllegalOrdersResultModel.IllegalOrdersDataModel ordersData;

    /**
     * Nothing loads asynchronously here, because all the data arrives in the arguments.
     */
    @Override
    protected void onStartLoading() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.illegal_confirm_order_view;
    }

    @Override
    protected void onInflated(View inflatedView, Bundle savedInstanceState) {
        readArguments();
        bindViews();
        setupListView();
        setupPayment();
    }

    private void bindViews() {
        totalFinesText = (TextView) mContentView.findViewById(R.id.total_fines);
        totalPointsText = (TextView) mContentView.findViewById(R.id.total_points);
        toApplyText = (TextView) mContentView.findViewById(R.id.to_apply);
    }

    private void setupListView() {
        listView = (RefreshableListView) mContentView.findViewById(R.id.common_fragment_listview);
        // Only pull-down is enabled, and it just ends the refresh animation at once without
        // reloading anything.
        listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                listView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        // The adapter shows the same item list that setupPayment totals below.
        adapter = new CreateOrderDetailAdapter();
        adapter.setData(orderModel.getOrderListModels());
        listView.setAdapter(adapter);
    }

    private void setupPayment() {
        // The money total adds count plus poundage for every item, and the points total adds
        // degree. For example, items (count 200, poundage 20, degree 3) and (100, 10, 1) give 330
        // money and 4 points. Both totals stay 0 when orderModel is null or its list is empty.
        int moneyNumber = 0;
        int pointsNumber = 0;
        if (orderModel != null && !CollectionUtils.isEmpty(orderModel.getOrderListModels())) {
            List<CreateOrderDetailModel> list = orderModel.getOrderListModels();
            for (int i = 0; i < list.size(); i++) {
                int money = list.get(i).getCount();
                moneyNumber += money;
                moneyNumber += list.get(i).getPoundage();
                int points = list.get(i).getDegree();
                pointsNumber += points;
            }
        }
        // The money total is passed as a string into the lllegal_all_money format, while points
        // are shown as a bare number.
        totalFinesText.setText(ResourceUtils.getString(R.string.lllegal_all_money, moneyNumber + ""));
        totalPointsText.setText(pointsNumber + "");

        toApplyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IllegalPayCacheHelper.clearCache();
                CreateOrderInfo info = new CreateOrderInfo(9999, 2010, 2, 1, "illegal");
                // Amount, order id, merchant id and pay-order id all come from ordersData, the
                // server's order result, not from the totals computed above.
                info.setRealPayAmount(ordersData.getPayOrderAmount());
                info.setOrderId(ordersData.getOrderNo());
                info.setMerchantId(ordersData.getMerchantNo());
                info.setPayOrderId(ordersData.getPayOrderNo());
                info.setCashierType("illegal");
                TradeSelectPaymentActivity.start(view.getContext(), info);
                // Finishing the host activity takes this screen off the back stack, so leaving the
                // payment screen does not return here.
                getActivity().finish();
            }
        });
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            // The keys must match the ones the caller used, and both fields stay null when there
            // are no arguments.
            orderModel = (CreateOrderModel) bundle.getSerializable("createorder_model");
            ordersData = (IllegalOrdersResultModel.IllegalOrdersDataModel) bundle.getSerializable("illegalorders_model");
        }
    }

    /**
     * Posts a refresh_data event carrying a new RefreshModeHeader to subscribers, then closes the
     * host activity.
     */
    public void refreshAndFinish() {
        EventBus.getInstance().post("refresh_data", new RefreshModeHeader());
        getActivity().finish();
    }
}
