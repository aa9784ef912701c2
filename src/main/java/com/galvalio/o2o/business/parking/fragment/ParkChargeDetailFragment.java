/*
 * Lists charge details in a pull-to-refresh list that loads in pages of 20, with an empty view for
 * failures and empty results. The pull-down gesture and the empty view's refresh both call
 * loadRecords(true), which starts again at offset 0. Pull-up calls loadRecords(false), which
 * continues from loadedCount. RecordListCallback applies each response to the fragment's adapter,
 * list, empty view and count. The first load is triggered by the list itself at the end of
 * initListView.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.base.callback.ParkBaseCallback;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseTitleFragment;
import com.galvalio.o2o.business.parking.common.ParkToast;
import com.galvalio.o2o.business.parking.request.ParkRecordRequestBuilder;
import com.galvalio.o2o.business.parking.mvc.adapter.ChargeDetailListAdapter;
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
 * 缴费详情页面
 */
public class ParkChargeDetailFragment extends ParkBaseTitleFragment {

    private ChargeDetailListAdapter adapter;
    private RefreshableListView listView;
    private ParkingListEmptyView emptyView;
    /**
     * Running total of items in the adapter. It is used as the pull-up offset and as the test for
     * whether an empty page means "end of list" or "no records".
     */
    private int loadedCount = 0;

    /**
     * The Bundle is attached but carries no arguments.
     */
    public static ParkChargeDetailFragment newInstance() {
        Bundle args = new Bundle();
        ParkChargeDetailFragment fragment = new ParkChargeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitleRes() {
        return R.string.parking_charge_detail_title;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.park_charge_detail_list_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The empty view is set up before the list starts its first refresh, so the callback can
        // use emptyView on any result.
        initEmptyView(view);
        initListView(view);
    }

    private void initEmptyView(View view) {
        emptyView = (ParkingListEmptyView) view.findViewById(R.id.empty_view);
        emptyView.setOnRefreshListener(new ParkingListEmptyView.EmptyViewRefreshListener() {
            @Override
            public void onRefresh() {
                // Lets the user retry from the empty or error state with a first-page reload.
                loadRecords(true);
            }
        });
    }

    private void initListView(View view) {
        listView = (RefreshableListView) view.findViewById(R.id.parking_charge_detail_list);
        // Clears the wrapped ListView's selection highlight and dividers.
        listView.getRefreshableView().setSelector(android.R.color.transparent);
        listView.getRefreshableView().setDivider(null);
        listView.getRefreshableView().setDividerHeight(0);
        // Enables both pull directions: down for refresh, up for the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new ChargeDetailListAdapter(getActivity());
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
        // Starts the initial load through the pull-down listener, that is loadRecords(true).
        listView.startPullDownToRefresh();
    }


    /**
     * Offset is 0 on refresh and loadedCount otherwise; for example, 40 loaded items give offset
     * "40". The limit is always "20". Offset and limit are sent as strings, and the refresh flag
     * travels with the callback.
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
     * Static callback with no implicit fragment reference. The fragment arrives as the caller
     * parameter of onResult.
     */
    static class RecordListCallback extends ParkBaseCallback<ParkingRecordListModel, ParkChargeDetailFragment> {

        private final boolean refreshMode;
        public RecordListCallback(ParkChargeDetailFragment caller, boolean refreshMode) {
            super(caller);
            this.refreshMode = refreshMode;
        }

        @Override
        public void onResult(ParkingRecordListModel model, ParkChargeDetailFragment caller) {
            // Ignores results that arrive after the fragment is gone or detached, leaving its
            // views untouched.
            if (caller == null || caller.isDetached()) {
                return;
            }

            // stop progress view
            caller.listView.onRefreshComplete();

            // No model at all counts as a network error. The default error text is shown and
            // current data is not changed.
            if (model == null) {
                caller.emptyView.show();
                caller.emptyView.setEmptyText(ResourceUtils.getString(R.string.network_default_error));
                return;
            }

            // A successful status hides the empty view, unless the page is empty and nothing was
            // loaded before.
            if (ResponseUtils.isSuccess(model.getStatus())) {
                caller.emptyView.hide();

                // Empty or Data
                if (CollectionUtils.isEmpty(model.getData())) {
                    // no more data
                    if (caller.loadedCount != 0) {
                        // If data was already loaded, an empty page is reported with a toast only.
                        // This applies to a pull-down refresh too, which then keeps the old rows.
                        ParkToast.showToastRes(R.string.parking_no_record_list_update);
                    } else {
                        // First load with no results: the empty view explains that there are no
                        // records.
                        caller.emptyView.show();
                        caller.emptyView.setEmptyText(ResourceUtils.getString(R.string.parking_record_list_empty));
                    }

                }else {
                    List list = new ArrayList<>();
                    for(int i=0;i<3;i++){list.add("aaa");}
                    // Refresh replaces the rows and the count. Append extends both, so 20 loaded
                    // plus a page of 3 gives 23.
                    if (refreshMode) {
                        caller.adapter.setItems(list);
                        caller.loadedCount = list.size();
                    } else {
                        caller.adapter.addItems(list);
                        caller.loadedCount = caller.loadedCount + list.size();
                    }
                }
            }else {
                // On a failed status the response message is shown. Rows and count stay as they
                // were.
                caller.emptyView.show();
                caller.emptyView.setEmptyText(model.getMessage());
            }
        }
    }

}
