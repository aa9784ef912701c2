/*
 * Shows the user's current orders as a paged list that filterOrders can re-filter by status and
 * type, with delete and confirm-receipt actions on each row. The base list fragment pulls pages
 * from createDataSource, which calls OrderApiClient.fetchOrderList with the current filters and
 * posts empty-view changes to the UI thread. When no status argument is given, the fragment adds a
 * footer button shown once the base class reports no more data, and uses an OrderListEmptyView
 * with a retry action. lastLoadCount ties loading to the empty view: it holds the size of the last
 * successful page, and filterOrders resets it.
 */
package com.galvalio.o2o.business.order.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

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
import com.galvalio.o2o.business.order.view.OrderHistoryButton;
import com.galvalio.o2o.business.order.view.OrderListEmptyView;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ThreadUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表Fragment(多状态)
 */
public class OrderListFragment extends AsyncLoadListFragment<MyOrderDetailModel> {

    /**
     * Footer added only for the unfiltered list; otherwise null, which is why the paging callbacks
     * check it.
     */
    OrderHistoryButton historyButton;

    /**
     * Found only for the unfiltered list; while null, showEmptyView falls back to the base class.
     */
    private OrderListEmptyView emptyView;

    private String orderType;//筛选类型
    /**
     * Comes from the "orderStatus" argument and is replaced by filterOrders; its value at
     * inflation decides whether the footer and custom empty view exist.
     */
    private String orderStatus;//筛选状态

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);

        // Order matters: initOrderViews reads orderStatus from the arguments, and initEmptyView
        // then tests it.
        initOrderViews();
        initEmptyView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_my_order_list_fragment;
    }


    private void initEmptyView() {
        if (TextUtils.isEmpty(orderStatus)) {
            emptyView = (OrderListEmptyView) mContentView.findViewById(R.id.empty_view_all);
        }
    }

    private void initOrderViews() {
        Bundle argBundle = getArguments();
        if (argBundle != null) {
            orderStatus = argBundle.getString("orderStatus");
        }

        mRefreshView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.my_order_list_background));

        if (TextUtils.isEmpty(orderStatus)) {
            //初始化历史订单按钮
            ListView listView = ((RefreshableListView)mRefreshView).getRefreshableView();
            historyButton = OrderHistoryButton.inflate(getContext());
            listView.addFooterView(historyButton);
            // Stays hidden until onNoMoreData shows it.
            historyButton.setVisibility(View.GONE);
        }
    }

    public void filterOrders(final String filterStatus, String filterType) {
        this.orderStatus = filterStatus;
        this.orderType = filterType;

        // Resetting the count lets a failed first load under the new filter show the empty view
        // instead of being masked by the old filter's rows.
        lastLoadCount = 0;

        refreshData();
        scrollToTop();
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
                // The third argument is a row offset: pageIndex 1 with pageSize 50 starts at row
                // 50.
                OrderListResultModel remoteModel = OrderApiClient
                        .fetchOrderList(orderType, orderStatus, pageIndex * pageSize,
                                pageSize);

                final List<MyOrderDetailModel> list;
                if (remoteModel != null && ResponseUtils.isSuccess(
                        remoteModel.getStatus())) {
                    // The empty view is only touched on the UI thread; a successful page hides it,
                    // so a retry started from it clears it once data arrives.
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (emptyView != null) {
                                emptyView.hide();
                            }
                        }
                    });
                    //保存本次请求的数量
                    lastLoadCount = remoteModel.getData().getOrderInfos().size();
                    list = remoteModel.getData().getOrderInfos();
                } else {
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The count is read when the Runnable runs: after a successful page of
                            // 50 a later failure keeps the rows on screen, but after filterOrders
                            // resets it to 0 a failure shows the empty view.
                            if (lastLoadCount <= 0) {
                                //空订单页面
                                OrderListFragment.this.showEmptyView();
                            }
                        }
                    });
                    // A failure still returns an empty list, never null.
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
            // A null order is ignored; any other needs confirmation before deletion.
            if (info != null) {
                confirmDelete(info);
            }
        }
    };

    private OnOrderReceiveListener receiveListener = new OnOrderReceiveListener() {
        @Override
        public void onReceiveClicked(final MyOrderDetailModel info) {
            // No attached activity means no fragment manager for the dialog, so the tap is
            // dropped.
            if (getActivity() == null) {
                return;
            }
            //收货
            final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
            dialog.setDescription("确定要收货吗?").setLeftText("取消")
                    .setRightText("确定").setListener(new DialogClickListener() {
                @Override
                public void onDialogButtonClick(View v) {
                    // Only the right-hand button sends the receipt request; every other id just
                    // reaches the dismissal below.
                    switch (v.getId()) {
                        case R.id.tv_right_common_dialog:
                            EnsureOrderReqBuilder ensureOrderReqBuilder = new EnsureOrderReqBuilder(info.getOrderNo());
                            ensureOrderReqBuilder.setDataCallback(new DataCallback<EnsureOrderReqBuilder.ResponseData>() {
                                @Override
                                public void onDataCallback(EnsureOrderReqBuilder.ResponseData data) {
                                    handleEnsureResult(data);
                                }

                                public void handleEnsureResult(EnsureOrderReqBuilder.ResponseData data) {
                                    // Success is a status of exactly 200, not the
                                    // ResponseUtils.isSuccess test used for page loads.
                                    if (data.getStatus() == 200) {
                                        ToastUtils2.show("确认收货成功");
                                        getLoadingController().reload();
                                    } else {
                                        ToastUtils2.show("确认收货失败");
                                    }
                                }
                            });
                            ensureOrderReqBuilder.build().start();
                            break;
                    }
                    // dismissAllowingStateLoss closes the dialog even if the activity has already
                    // saved its state.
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
        // Both listener fields are initialised at construction, so they exist before createAdapter
        // runs.
        OrderListAdapter orderListAdapter =  new OrderListAdapter(deleteListener);
        orderListAdapter.setEnsureGoodsListener2(receiveListener);
        return orderListAdapter;
    }

    @Override
    protected void showEmptyView() {
        if (emptyView != null) {
            emptyView.show();
            // The listener is set again on each show; tapping refresh calls requestLoad to retry
            // loading.
            emptyView.setOnRefreshListener(new OrderListEmptyView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    OrderListFragment.this.requestLoad();
                }
            });
        } else {
            super.showEmptyView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, keeping whatever filter filterOrders last set.
        refreshData();
    }

    private void deleteOrder(MyOrderDetailModel info) {
        // The row is removed before the request starts, so the list does not wait for the server;
        // List.remove drops the first item equal to info.
        mAdapter.getItems().remove(info);
        mAdapter.notifyDataSetChanged();

        DeleteOrderRequest deleteRequest = new DeleteOrderRequest();
        // One-entry arrays; the numeric order code travels as its decimal string, e.g. 12 becomes
        // "12".
        deleteRequest.setOrderNos(new String[]{info.getOrderNo()})
                .setTradeCodes(new String[]{String.valueOf(info.getOrderCode())})
                .setDataCallback(deleteCallback);
        deleteRequest.build().start();
    }

    /**
     * 确认删除弹出框
     */
    private void confirmDelete(final MyOrderDetailModel info) {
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
                            // other ids only close the dialog.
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

    @Override
    protected void onHasMoreData() {
        super.onHasMoreData();
        if (historyButton != null) {
            // More pages remain, so the history footer stays hidden at the end of the list.
            historyButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNoMoreData() {
        super.onNoMoreData();
        // The last page is in; the footer now appears below the final row.
        if (historyButton != null) {
            historyButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getEmptyTextResId() {
        return R.string.order_empty_text_one;
    }
}
