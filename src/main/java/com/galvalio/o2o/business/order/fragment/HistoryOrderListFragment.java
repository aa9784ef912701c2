/*
 * Shows a paged list of completed orders and lets the user delete an order or confirm its receipt.
 * The base list fragment pulls pages from createDataSource, which calls
 * OrderApiClient.fetchCompletedOrderList with the status taken from the fragment arguments, and
 * renders rows through an OrderListAdapter. The adapter reports row taps to deleteListener and
 * receiveListener; each opens a two-button dialog, and only its right-hand button acts. A
 * confirmed delete drops the row at once and sends a DeleteOrderRequest, a confirmed receipt sends
 * an EnsureOrderReqBuilder request and reloads on success, and every resume refetches the list.
 */
package com.galvalio.o2o.business.order.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.adapter.OrderListAdapter;
import com.galvalio.o2o.business.order.listener.OnOrderDeleteListener;
import com.galvalio.o2o.business.order.listener.OnOrderReceiveListener;
import com.galvalio.o2o.business.order.model.FakeDeleteOrderRemoteModel;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.model.OrderListResultModel;
import com.galvalio.o2o.business.order.request.DeleteOrderRequest;
import com.galvalio.o2o.business.order.request.EnsureOrderReqBuilder;
import com.galvalio.o2o.business.order.utils.OrderApiClient;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史订单列表Fragment(多状态)
 */
public class HistoryOrderListFragment extends AsyncLoadListFragment<MyOrderDetailModel> {
    private String orderType;//筛选类型
    /**
     * Read once from the "orderStatus" argument and sent with every page request; stays null when
     * the fragment has no arguments.
     */
    private String orderStatus;//筛选状态

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The base call comes first because initArguments uses mRefreshView, a view owned by the
        // base class.
        super.onInflated(contentView, savedInstanceState);

        initArguments();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_history_order_list_fragment;
    }

    private void initArguments() {
        Bundle argBundle = getArguments();
        if (argBundle != null) {
            orderStatus = argBundle.getString("orderStatus");
        }
        mRefreshView.setBackgroundColor(
                ContextCompat.getColor(getContext(), R.color.my_order_list_background));
    }

    //最后一次加载数量，设置0
    private int lastLoadCount = 0;
    /**
     * Returned by getPageSize; inside fetchPage the pageSize parameter shadows this field.
     */
    final int pageSize = 50;

    @Override
    protected int getPageSize() {
        return pageSize;
    }

    @Override
    protected DataSource<MyOrderDetailModel> createDataSource() {
        return new DataSource<MyOrderDetailModel>() {
            @Override
            protected List<MyOrderDetailModel> fetchPage(int pageSize, int pageIndex) {
                // The third argument is a row offset, not a page number: pageIndex 2 with pageSize
                // 50 asks for rows from 100.
                OrderListResultModel remoteModel = OrderApiClient
                        .fetchCompletedOrderList(orderType, orderStatus, pageIndex * pageSize,
                                pageSize);

                final List<MyOrderDetailModel> list;
                // A null response or a non-success status becomes an empty list rather than an
                // exception, so a failed request returns the same as a page with no orders.
                if (remoteModel != null && ResponseUtils.isSuccess(remoteModel.getStatus())) {
                    //保存本次请求的数量
                    lastLoadCount = remoteModel.getData().getOrderInfos().size();
                    list = remoteModel.getData().getOrderInfos();
                } else {
                    list = new ArrayList<>();
                }
                return list;
            }
        };
    }

    /**
     * 确认收货、删除按钮的点击事件监听
     */

    private OnOrderDeleteListener deleteListener = new OnOrderDeleteListener() {

        @Override
        public void onDeleteClicked(final MyOrderDetailModel info) {
            // A null order is ignored; any other goes through the confirmation dialog before
            // deletion.
            if (info != null) {
                confirmDelete(info);
            }
        }
    };

    private OnOrderReceiveListener receiveListener = new OnOrderReceiveListener() {
        @Override
        public void onReceiveClicked(final MyOrderDetailModel info) {
            // Without an attached activity there is no fragment manager to host the dialog, so the
            // tap is dropped.
            if (getActivity() == null) {
                return;
            }
            //收货
            final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
            dialog.setDescription("确定要收货吗?").setLeftText("取消")
                    .setRightText("确定").setListener(new DialogClickListener() {
                @Override
                public void onDialogButtonClick(View v) {
                    // Only the right-hand button sends the request; the left button and any other
                    // id fall straight through to the dismissal below.
                    switch (v.getId()) {
                        case R.id.tv_right_common_dialog:
                            EnsureOrderReqBuilder ensureOrderReqBuilder = new EnsureOrderReqBuilder(info.getOrderNo());
                            ensureOrderReqBuilder.setDataCallback(new DataCallback<EnsureOrderReqBuilder.ResponseData>() {
                                @Override
                                public void onDataCallback(EnsureOrderReqBuilder.ResponseData data) {
                                    handleEnsureResult(data);
                                }

                                public void handleEnsureResult(EnsureOrderReqBuilder.ResponseData data) {
                                    // Success here means a status of exactly 200, unlike page
                                    // loads, which go through ResponseUtils.isSuccess.
                                    if (data.getStatus() == 200) {
                                        ToastUtils2.show("确认收货成功");
                                        // Reloading through the base loading controller refetches
                                        // the list after the receipt is confirmed.
                                        getLoadingController().reload();
                                    } else {
                                        ToastUtils2.show("确认收货失败");
                                    }
                                }
                            });
                            ensureOrderReqBuilder.build().start();
                            break;
                    }
                    // Runs after any button; dismissAllowingStateLoss lets the dialog close even
                    // if the activity has already saved its state.
                    if (dialog.isShowing()) {
                        dialog.dismissAllowingStateLoss();
                    }
                }
            });
            dialog.showD(getActivity().getSupportFragmentManager());
        }
    };


    @Override
    protected BaseListAdapter2<MyOrderDetailModel> createAdapter() {
        // Delete taps come in through the constructor and receipt taps through
        // setEnsureGoodsListener2; both listener fields are initialised at construction, before
        // createAdapter runs.
        OrderListAdapter orderListAdapter =  new OrderListAdapter(deleteListener);
        orderListAdapter.setEnsureGoodsListener2(receiveListener);
        return orderListAdapter;
    }

    @Override
    protected int getEmptyTextResId() {
        return R.string.order_empty_text_one;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, including the first one after creation.
        refreshData();
    }

    private void deleteOrder(MyOrderDetailModel info) {
        // The row leaves the adapter before the request starts, so the list does not wait for the
        // server; List.remove drops the first item equal to info.
        mAdapter.getItems().remove(info);
        mAdapter.notifyDataSetChanged();

        DeleteOrderRequest deleteRequest = new DeleteOrderRequest();
        // Each array holds one entry, and the numeric order code is sent as its decimal string,
        // e.g. 12 becomes "12".
        deleteRequest.setOrderNos(new String[]{info.getOrderNo()})
                .setTradeCodes(new String[]{String.valueOf(info.getOrderCode())})
                .setDataCallback(deleteCallback);
        deleteRequest.build().start();
    }

    /**
     * 确认删除弹出框
     */
    private void confirmDelete(final MyOrderDetailModel info) {
        // Same detached-activity guard as the receipt dialog.
        if (getActivity() == null) {
            return;
        }
        final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
        dialog.setDescription(ResourceUtils.getString(R.string.msg_delete_order_tip))
                .setLeftText(ResourceUtils.getString(R.string.cancel))
                .setRightText(ResourceUtils.getString(R.string.label_txt_delete))
                .setListener(new DialogClickListener() {
                    @Override
                    public void onDialogButtonClick(View v) {
                        switch (v.getId()) {
                            // Only the right-hand delete button calls deleteOrder; cancel and
                            // other ids just close the dialog.
                            case R.id.tv_right_common_dialog:
                                deleteOrder(info);
                                break;
                            default:
                                break;
                        }

                        if (dialog.isShowing()) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
        dialog.showD(getActivity().getSupportFragmentManager());
    }

    /**
     * 删除订单回调
     */
    private DataCallback<FakeDeleteOrderRemoteModel> deleteCallback =
            new DataCallback<FakeDeleteOrderRemoteModel>() {
                // Handles the reply to each DeleteOrderRequest started by deleteOrder.
                @Override
                public void onDataCallback(FakeDeleteOrderRemoteModel data) {
                    handleDeleteResult(data);
                }

                public void handleDeleteResult(FakeDeleteOrderRemoteModel data) {

                }
            };
}
