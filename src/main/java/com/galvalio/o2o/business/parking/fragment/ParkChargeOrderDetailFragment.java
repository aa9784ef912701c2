/*
 * Loads charge order details into a pull-to-refresh list in pages of 20, falling back to an empty
 * view that shows errors or a no-records text. loadRecords is the single entry point: refresh
 * requests start at offset 0, and pull-up requests start at loadedCount. OrderDetailListCallback
 * receives each response and decides whether to replace the rows, append them, show a toast or
 * show the empty view. The first request is made automatically when initListView starts a
 * pull-down refresh at the end of view creation.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.base.callback.ParkBaseCallback;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseTitleFragment;
import com.galvalio.o2o.business.parking.common.ParkToast;
import com.galvalio.o2o.business.parking.request.ParkRecordRequestBuilder;
import com.galvalio.o2o.business.parking.mvc.adapter.ChargeOrderDetailListAdapter;
import com.galvalio.o2o.business.parking.model.ParkingRecordListModel;
import com.galvalio.o2o.business.parking.view.ParkingListEmptyView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费订单详情页面
 */
public class ParkChargeOrderDetailFragment extends ParkBaseTitleFragment {

    private ChargeOrderDetailListAdapter adapter;
    private RefreshableListView listView;
    private ParkingListEmptyView emptyView;
    /**
     * Number of rows received so far. It is the next pull-up offset and tells the callback whether
     * an empty page follows earlier data.
     */
    private int loadedCount = 0;

    /**
     * Creates the fragment with an empty argument Bundle.
     */
    public static ParkChargeOrderDetailFragment newInstance() {
        Bundle args = new Bundle();
        ParkChargeOrderDetailFragment fragment = new ParkChargeOrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleRes() {
        return R.string.parking_charge_order_detail_title;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.park_charge_order_detail_list_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This order guarantees emptyView is set before initListView triggers the first request.
        initEmptyView(view);
        initListView(view);
    }

    private void initEmptyView(View view) {
        emptyView = (ParkingListEmptyView) view.findViewById(R.id.empty_view);
        emptyView.setOnRefreshListener(new ParkingListEmptyView.EmptyViewRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh from the empty view reloads page one, the same as pull-down.
                loadRecords(true);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void initListView(View view) {
        listView = (RefreshableListView) view.findViewById(R.id.parking_charge_order_detail_list);
        // The wrapped ListView gets a transparent selector, no divider and zero divider height.
        listView.getRefreshableView().setSelector(android.R.color.transparent);
        listView.getRefreshableView().setDivider(null);
        listView.getRefreshableView().setDividerHeight(0);
        // Both pull directions are active: down reloads and up pages forward.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new ChargeOrderDetailListAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadRecords(false);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadRecords(true);
            }
        });
        // Kicks off the first load; the pull-down listener calls loadRecords(true).
        listView.startPullDownToRefresh();
    }

    /**
     * Turns the refresh flag into an offset: 0 when refreshing, loadedCount when paging. For
     * example, 23 loaded rows send offset "23" with limit "20". The flag is also passed to the
     * callback so the result is applied the same way.
     */
    private void loadRecords(boolean isRefreshMode) {
        int offset = isRefreshMode ? 0 : loadedCount;
        ParkRecordRequestBuilder builder = new ParkRecordRequestBuilder<>();

        builder.setOffset(String.valueOf(offset))
        .setLimit(String.valueOf(20));

        builder.setCallback(new OrderDetailListCallback(this, isRefreshMode));
        builder.build().start();
    }

    /**
     * A static class, so it keeps no hidden link to the fragment. onResult gets the fragment
     * through its caller argument.
     */
    static class OrderDetailListCallback extends ParkBaseCallback<ParkingRecordListModel, ParkChargeOrderDetailFragment> {

        private final boolean refreshMode;
        public OrderDetailListCallback(ParkChargeOrderDetailFragment caller, boolean refreshMode) {
            super(caller);
            this.refreshMode = refreshMode;
        }

        @Override
        public void onResult(ParkingRecordListModel model, ParkChargeOrderDetailFragment caller) {
            // Nothing is updated once the fragment is gone or detached.
            if (caller == null || caller.isDetached()) {
                return;
            }

            // stop progress view
            caller.listView.onRefreshComplete();

            // A null response shows the default network error and keeps the current rows and
            // count.
            if (model == null) {
                caller.emptyView.show();
                caller.emptyView.setEmptyText(ResourceUtils.getString(R.string.network_default_error));
                return;
            }

            // The empty view is hidden on success and shown again only for an empty first page.
            if (ResponseUtils.isSuccess(model.getStatus())) {
                caller.emptyView.hide();

                // Empty or Data
                if (CollectionUtils.isEmpty(model.getData())) {
                    // no more data
                    if (caller.loadedCount != 0) {
                        // An empty page with rows already loaded just shows a toast. Even on
                        // refresh the old rows remain and loadedCount is not reset.
                        ParkToast.showToastRes(R.string.parking_no_record_list_update);
                    } else {
                        // With loadedCount at 0, an empty page leaves the empty view up with the
                        // no-records text.
                        caller.emptyView.show();
                        caller.emptyView.setEmptyText(ResourceUtils.getString(R.string.parking_record_list_empty));
                    }

                }else {
                    List list = new ArrayList<>();
                    for(int i=0;i<3;i++){list.add("aaa");}
                    // Refresh sets the rows and count from this page. Paging appends and adds the
                    // page size to the count, which becomes the next offset.
                    if (refreshMode) {
                        caller.adapter.setItems(list);
                        caller.loadedCount = list.size();
                    } else {
                        caller.adapter.addItems(list);
                        caller.loadedCount = caller.loadedCount + list.size();
                    }
                }
            }else {
                // Any non-success status shows the response's own message, without clearing rows
                // or resetting the count.
                caller.emptyView.show();
                caller.emptyView.setEmptyText(model.getMessage());
            }
        }
    }

}
