/*
 * Shows a paged list of recharge orders grouped under sticky month headers, and reloads it
 * whenever the screen resumes or a local order-status broadcast arrives. A data loader fetches
 * each page from RechargeOrderService. onDataLoaded then walks the page, opening a new header
 * whenever an order's formatted month title differs from the last header's title, and records for
 * every order the index of its header. The header list and per-order index list are shared state
 * that is rebuilt from empty on each refresh, so pages appended afterwards continue the same
 * grouping. Tapping an order opens its detail page in an H5 activity.
 */
package com.galvalio.pay.sub.card.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.SparseArray;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.banner.model.StickyHeaderItem;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.card.model.RechargeRecordModel;
import com.galvalio.pay.sub.card.mvc.adapter.RechargeRecordAdapter;
import com.galvalio.pay.sub.common.RechargeOrderService;
import com.galvalio.pay.util.DateUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.uicomp.stickyheader.listview.RefreshableStickyHeaderListView;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordFragment extends AsyncLoadListFragment<RechargeRecordModel.Data.Order> {

    private RechargeRecordAdapter recordAdapter;
    /**
     * One entry per loaded order, in list order, holding the key in headers of the header that
     * order sits under.
     */
    private List<Integer> headerIndexes;
    /**
     * Keys are assigned consecutively from 0 by addHeader, so size() - 1 is always the key of the
     * newest header.
     */
    private SparseArray<StickyHeaderItem> headers;
    private RefreshableStickyHeaderListView stickyListView;
    private BroadcastReceiver orderStatusReceiver;

    @Override
    protected int getLayoutResId() {
        return R.layout.bus_card_recharge_record_list_fragment;
    }

    protected int getColumnCount() {
        return 1;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // recordAdapter is assigned only in createAdapter, so that must have run before the click
        // listener is set below.
        initCollections();
        stickyListView = (RefreshableStickyHeaderListView) mRefreshView;
        recordAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // The adapter is expected to tag each row view with its order; a tap on an
                // untagged view does nothing.
                RechargeRecordModel.Data.Order item = (RechargeRecordModel.Data.Order) v.getTag();
                if (item != null) {
                    String url = H5Pages.MY_TRANSIT_ORDER_DETAIL.getUrl(item.getOrderNo());
                    H5Activity.launch(RechargeRecordFragment.this.getContext(), url, true);

                }
            }
        });
        setTitle(getString(R.string.recharge_record));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from the order detail page shows fresh
        // statuses.
        refreshData();

    }

    @Override
    protected void refreshData() {
        // The collections are reset before the base reload so the first page groups from scratch;
        // otherwise headers from the previous load would remain and the indexes would no longer
        // line up with the reloaded rows.
        initCollections();
        super.refreshData();
    }

    @Override
    protected DataLoader<RechargeRecordModel.Data.Order> createDataLoader() {
        return new DataLoader<RechargeRecordModel.Data.Order>() {
            @Override
            protected List<RechargeRecordModel.Data.Order> loadData(int limit, int offset) {
                // The service takes offset before limit, the reverse of this method's parameter
                // order. A failed or empty response yields null.
                RechargeRecordModel response = RechargeOrderService.getRechargeRecords(offset, limit);
                if (response != null && response.isSuccess() && response.getData() != null) {
                    return response.getData().getOrderList();
                }
                return null;
            }
        };
    }

    @Override
    protected void onDataLoaded(int limit, int offset, List<RechargeRecordModel.Data.Order> data) {
        super.onDataLoaded(limit, offset, data);
        // The result can arrive after the fragment is detached, and formatHeaderTitle calls
        // getString, which needs an attached fragment.
        if (isAdded()) {
            addOrdersWithHeaders(data);

        }
    }

    private void addOrdersWithHeaders(List<RechargeRecordModel.Data.Order> orders) {
        if (orders != null) {
            for (RechargeRecordModel.Data.Order order : orders) {

                // transTime must be a numeric string; a null or non-numeric value throws
                // NumberFormatException and aborts the rest of the page.
                long time = Long.parseLong(order.getTransTime());

                // Only the last header is compared, so orders must arrive sorted by time. Example:
                // two orders from the current month and then one from an earlier month of this
                // year produce headers 0 and 1, and headerIndexes [0, 0, 1]; a month that
                // reappears later would get a second header.
                if (!isSameHeader(time)) {
                    addHeader(time);
                }
                // each order keeps the position of the header it belongs to
                headerIndexes.add(headers.size() - 1);
            }
        }
        // This runs even for a null page, so the adapter always receives the current grouping.
        recordAdapter.setHeaders(headers, headerIndexes);
    }

    private void addHeader(long time) {
        String title = formatHeaderTitle(time);
        headers.append(headers.size(), new StickyHeaderItem(title));
    }

    /**
     * Gives three levels of detail: the "this month" string, a month-only title within the current
     * year, and a year-and-month title for older orders.
     */
    private String formatHeaderTitle(long time) {
        String title;
        if (DateUtils.isCurrentMonth(time)) {
            title = getString(R.string.this_month);
        } else if (DateUtils.isCurrentYear(time)) {
            title = DateFormatUtils.formatMonth(time);
        } else {
            title = DateFormatUtils.formatYearMonth(time);
        }
        return title;
    }

    private boolean isSameHeader(long time) {
        StickyHeaderItem header = lastHeader();
        // With no header yet the result is false, so the first order always creates a header.
        return header == null ? false : isSameHeader(header.getTitle(), time);
    }

    private StickyHeaderItem lastHeader() {
        return headers.size() == 0 ? null : headers.get(headers.size() - 1);
    }

    private boolean isSameHeader(String title, long time) {
        return formatHeaderTitle(time).equals(title);
    }

    @Override
    protected BaseListAdapter<RechargeRecordModel.Data.Order> createAdapter() {
        recordAdapter = new RechargeRecordAdapter();
        return recordAdapter;
    }

    private void initCollections() {
        headerIndexes = new ArrayList<>();
        headers = new SparseArray<>();
    }

    /* #################################  order state changed broadcast receiver ################################# */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        registerOrderReceiver();
    }

    @Override
    public void onDetach() {
        unregisterOrderReceiver();
        super.onDetach();
    }

    private void registerOrderReceiver() {
        // The null check keeps a second attach from registering a duplicate receiver;
        // unregisterOrderReceiver clears the field so the next attach registers again.
        if (orderStatusReceiver == null) {
            IntentFilter orderStatusFilter = new IntentFilter("com.galvalio.intent.action.ORDER_STATUS_CHANGED");
            orderStatusReceiver = new OrderStatusReceiver();
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(orderStatusReceiver, orderStatusFilter);
        }
    }

    private void unregisterOrderReceiver() {
        if (orderStatusReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(orderStatusReceiver);
            orderStatusReceiver = null;
        }
    }

    class OrderStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshData();
        }
    }

}
