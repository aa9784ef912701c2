/*
 * Shows the charge and booking records as a paged pull-to-refresh list, with an empty view that
 * replaces it when there is nothing to show or a request fails. Pulling down, or tapping refresh
 * on the empty view, reloads from offset 0. Pulling up asks for the next page, starting at
 * loadedCount. Each request goes through ParkRecordRequestBuilder with a page size of 20. The
 * static RecordListCallback receives the result and updates the fragment's listView, emptyView,
 * adapter and loadedCount. Loading starts as soon as the view is created, because initListView
 * ends by starting a pull-down refresh.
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
import com.galvalio.o2o.business.parking.mvc.adapter.ChargeBookRecordListAdapter;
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
 * 缴费预订记录页面
 */
public class ParkChargeBookRecordFragment extends ParkBaseTitleFragment {

    private ChargeBookRecordListAdapter adapter;
    private RefreshableListView listView;
    private ParkingListEmptyView emptyView;
    /**
     * Count of items loaded so far. It is the offset for the next pull-up request and is reset to
     * the first page's size on refresh. It also decides whether an empty successful page is
     * treated as the end of the data (toast) or as no data at all (empty view).
     */
    private int loadedCount = 0;

    /**
     * Takes no parameters, so the argument Bundle is always empty.
     */
    public static ParkChargeBookRecordFragment newInstance() {
        Bundle args = new Bundle();
        ParkChargeBookRecordFragment fragment = new ParkChargeBookRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleRes() {
        return R.string.parking_charge_book_record_title;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.park_charge_book_record_list_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs before initListView, so emptyView is already assigned when the first result reaches
        // the callback.
        initEmptyView(view);
        initListView(view);
    }

    private void initEmptyView(View view) {
        emptyView = (ParkingListEmptyView) view.findViewById(R.id.empty_view);
        emptyView.setOnRefreshListener(new ParkingListEmptyView.EmptyViewRefreshListener() {
            @Override
            public void onRefresh() {
                // Same first-page reload as pull-down, so the user can retry from the empty or
                // error state.
                loadRecords(true);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void initListView(View view) {
        listView = (RefreshableListView) view.findViewById(R.id.parking_charge_book_records_list);
        // Removes the press highlight and row dividers from the wrapped ListView.
        listView.getRefreshableView().setSelector(android.R.color.transparent);
        listView.getRefreshableView().setDivider(null);
        listView.getRefreshableView().setDividerHeight(0);
        // BOTH turns on both gestures: pull-down refreshes from the start and pull-up appends the
        // next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new ChargeBookRecordListAdapter(getActivity());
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
        // Fires onPullDownToRefresh, which makes the first request with loadRecords(true).
        listView.startPullDownToRefresh();
    }


    /**
     * Builds and starts one page request. Refresh mode always asks for offset 0. Append mode
     * continues from loadedCount, so with 23 items loaded it sends offset "23" and limit "20". The
     * callback captures isRefreshMode so the result knows whether to replace or append.
     */
    private void loadRecords(boolean isRefreshMode) {
        int offset = isRefreshMode ? 0 : loadedCount;
        ParkRecordRequestBuilder builder = new ParkRecordRequestBuilder<>();

        builder.setOffset(String.valueOf(offset))
        .setLimit(String.valueOf(20));

        builder.setCallback(new RecordListCallback(this, isRefreshMode));
        builder.build().start();
    }

    /**
     * It is static, so it holds no implicit reference to the fragment. The fragment is handed to
     * onResult as caller instead.
     */
    static class RecordListCallback extends ParkBaseCallback<ParkingRecordListModel, ParkChargeBookRecordFragment> {

        private final boolean refreshMode;
        public RecordListCallback(ParkChargeBookRecordFragment caller, boolean refreshMode) {
            super(caller);
            this.refreshMode = refreshMode;
        }

        @Override
        public void onResult(ParkingRecordListModel model, ParkChargeBookRecordFragment caller) {
            // Drops the result if the fragment is gone or detached, because its views and adapter
            // can no longer be updated.
            if (caller == null || caller.isDetached()) {
                return;
            }

            // stop progress view
            caller.listView.onRefreshComplete();

            // A null model is treated as a network failure. The default network error is shown and
            // the adapter and loadedCount stay as they were.
            if (model == null) {
                caller.emptyView.show();
                caller.emptyView.setEmptyText(ResourceUtils.getString(R.string.network_default_error));
                return;
            }

            // On success the empty view is hidden first, and shown again below only when nothing
            // has been loaded at all.
            if (ResponseUtils.isSuccess(model.getStatus())) {
                caller.emptyView.hide();

                // Empty or Data
                if (CollectionUtils.isEmpty(model.getData())) {
                    // no more data
                    if (caller.loadedCount != 0) {
                        // An empty page after earlier data means there is nothing more, so only a
                        // toast appears and the current rows stay. This also happens on a refresh
                        // that returns nothing while rows are on screen: those rows and the count
                        // are kept.
                        ParkToast.showToastRes(R.string.parking_no_record_list_update);
                    } else {
                        // Reached only when loadedCount is 0 and the page is empty, meaning there
                        // are no records at all.
                        caller.emptyView.show();
                        caller.emptyView.setEmptyText(ResourceUtils.getString(R.string.parking_record_list_empty));
                    }

                }else {
                    List list = new ArrayList<>();
                    for(int i=0;i<3;i++){list.add("aaa");}
                    // A refresh replaces the adapter contents and sets the count to the list size.
                    // An append adds the rows and grows the count, for example from 20 to 23,
                    // which becomes the next pull-up offset.
                    if (refreshMode) {
                        caller.adapter.setItems(list);
                        caller.loadedCount = list.size();
                    } else {
                        caller.adapter.addItems(list);
                        caller.loadedCount = caller.loadedCount + list.size();
                    }
                }
            }else {
                // A non-success status shows the message from the response. The adapter items and
                // loadedCount are left unchanged.
                caller.emptyView.show();
                caller.emptyView.setEmptyText(model.getMessage());
            }
        }
    }

}
