/*
 * Shows the user's parking records in a pull-to-refresh list, loaded twenty at a time.
 * onViewCreated wires up the empty view and the list, then starts a pull-down refresh that makes
 * the first request. Pulling down or tapping the empty view reloads from offset zero, and pulling
 * up asks for the next page starting at recordCount. RecordListLoadCallback writes each reply into
 * the adapter, recordCount and the empty view, so recordCount must stay equal to the number of
 * rows the adapter holds. Tapping a record passes a detail fragment to the host activity through
 * FragmentPushListener.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.parking.base.callback.ParkBaseCallback;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseFragment;
import com.galvalio.o2o.business.parking.base.fragment.ParkBaseTitleFragment;
import com.galvalio.o2o.business.parking.common.ParkToast;
import com.galvalio.o2o.business.parking.mvc.adapter.ParkingRecordListAdapter;
import com.galvalio.o2o.business.parking.model.ParkingRecordListModel;
import com.galvalio.o2o.business.parking.request.ParkRecordRequestBuilder;
import com.galvalio.o2o.business.parking.view.ParkingListEmptyView;
import com.galvalio.o2o.stat.StatHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

/**
 * 停车记录主页
 */
public class ParkRecordFragment extends ParkBaseTitleFragment {
    private ParkingRecordListAdapter adapter;
    private RefreshableListView listView;
    /**
     * Number of records the adapter now holds. It is the offset for the next page, and it tells
     * "no records at all" apart from "no more records".
     */
    private int recordCount = 0;
    private ParkingListEmptyView emptyView;
    private FragmentPushListener listener;

    public static ParkRecordFragment newInstance() {
        return new ParkRecordFragment();
    }

    @Override
    protected int getTitleRes() {
        return R.string.parking_records;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.parking_record_list_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty view is bound first because initListView starts a load, and that load's
        // callback may show or hide the empty view.
        initEmptyView(view);
        initListView(view);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host activity must implement FragmentPushListener. Any other host makes attach fail
        // with a RuntimeException.
        if (activity instanceof FragmentPushListener) {
            listener = (FragmentPushListener) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    public interface FragmentPushListener {
        void pushFragment(ParkBaseFragment fragment);
    }

    private void initListView(View contentView) {
        listView = (RefreshableListView) contentView.findViewById(R.id.parking_records_list);
        listView.getRefreshableView().setSelector(android.R.color.transparent);
        listView.getRefreshableView().setDivider(null);
        listView.getRefreshableView().setDividerHeight(0);
        // BOTH turns on both gestures: pull-down maps to a full reload and pull-up to the next
        // page, as wired below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new ParkingRecordListAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                NBSEventTraceEngine.onItemClickEnter(view, i, this);
                // The click position counts one row ahead of the adapter's items, so it is lowered
                // by one to index the adapter. For example, the first record arrives as 1 and
                // reads item 0.
                i = i-1;
                String orderNo = adapter.getItems().get(i).getOrderNo();
                String orderFlag = adapter.getItems().get(i).getOrderFlag();
                int itemType = adapter.getItems().get(i).getFinanceId();
                // A finance id of -1 marks a record with no viewable detail, and it only gets an
                // error toast. Any other value is passed to the detail fragment together with the
                // order flag and order number.
                if(itemType != -1) {
                    listener.pushFragment(ParkRecordDetailFragment.newInstance(itemType,orderFlag,orderNo));
                    StatHelper.trackEvent("PARK_PARKLOG_LOGDETAIL");
                }
                else{
                    ParkToast.showToast(ResourceUtils.getString(R.string.parking_record_error_detail));
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                loadRecords(false);
            }

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                loadRecords(true);
            }

        });
        // Starts the first load through onPullDownToRefresh, which calls loadRecords(true).
        listView.startPullDownToRefresh();
    }

    private void initEmptyView(View contentView) {
        emptyView = (ParkingListEmptyView) contentView.findViewById(R.id.empty_view);
        emptyView.setOnRefreshListener(new ParkingListEmptyView.EmptyViewRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecords(true);
            }
        });
    }

    private void loadRecords(final boolean isRefresh) {
        // A refresh starts at zero, and a next-page load continues after the rows already held.
        // For example, with 40 records loaded the request asks for offset 40 and limit 20.
        int offset = isRefresh ? 0 : recordCount;
        ParkRecordRequestBuilder builder = new ParkRecordRequestBuilder();
        builder.setOffset(String.valueOf(offset)).setLimit(String.valueOf(20));
        // The callback keeps isRefresh so the reply knows whether to replace the list or append to
        // it.
        builder.setCallback(new RecordListLoadCallback(this, isRefresh));
        builder.build().execute();
    }

    static class RecordListLoadCallback extends ParkBaseCallback<ParkingRecordListModel, ParkRecordFragment> {
        private final boolean isRefresh;

        public RecordListLoadCallback(final ParkRecordFragment fragment, final boolean refresh) {
            super(fragment);
            isRefresh = refresh;
        }

        @Override
        public void onResult(ParkingRecordListModel response, final ParkRecordFragment fragment) {
            // Replies that arrive after the fragment is gone or detached are dropped without
            // touching any views.
            if (fragment == null || fragment.isDetached()) {
                return;
            }
            // Ends the pull indicator before any branch runs, the error branches included.
            fragment.listView.onRefreshComplete();
            // A null response is treated as a network failure and shown in the empty view.
            if (response == null) {
                fragment.emptyView.show();
                fragment.emptyView.setEmptyText(ResourceUtils.getString(R.string.network_default_error));
                return;
            }

            if (ResponseUtils.isSuccess(response.getStatus())) {
                fragment.emptyView.hide();
                if (CollectionUtils.isEmpty(response.getData())) {
                    // An empty page while records are already shown means there is nothing more to
                    // load. The list and recordCount stay unchanged, even on a refresh.
                    if (fragment.recordCount != 0) {
                        ParkToast.showToastRes(R.string.parking_no_record_list_update);
                    } else {
                        fragment.emptyView.show();
                        fragment.emptyView.setEmptyText(ResourceUtils.getString(R.string.parking_record_list_empty));
                    }
                } else {
                    final List<ParkingRecordListModel.DataBean> items = response.getData();
                    // A refresh replaces the rows and resets the count. Paging appends and adds to
                    // the count, so 20 rows held plus 15 new ones gives 35.
                    if (isRefresh) {
                        fragment.adapter.setItems(items);
                        fragment.recordCount = items.size();
                    } else {
                        fragment.adapter.addItems(items);
                        fragment.recordCount += items.size();
                    }
                }
            } else {
                // A failed status shows the server's own message in the empty view.
                fragment.emptyView.show();
                fragment.emptyView.setEmptyText(response.getMessage());
            }
        }
    }
}
