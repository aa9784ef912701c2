/*
 * Shows the user's recharge orders a page at a time, grouped under month headers. Each loaded page
 * goes through addOrderItems, which extends the shared header list and the per-order header index
 * and hands both to the adapter. refresh clears both structures before reloading, so headers are
 * rebuilt from the first page. The fragment reloads on every resume and whenever a local
 * ORDER_STATUS_CHANGED broadcast arrives while it is attached. Tapping an order opens its detail
 * page in H5Activity.
 */
package com.galvalio.pay.sub.buscard.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.SparseArray;
import android.view.View;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.commonUI.banner.model.TitleModel;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.pay.R;
import com.galvalio.pay.base.fragment.FFPayBaseListFragment;
import com.galvalio.pay.framwork.util.TimeUtils;
import com.galvalio.pay.sub.api.RechargeOrderApi;
import com.galvalio.pay.sub.buscard.model.RechargeRecordModel;
import com.galvalio.pay.sub.buscard.mvc.adapter.RechargeRecordAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.utils.DateFormatUtils;
import com.mirero.uicomp.stickyheader.listview.RefreshableStickyHeaderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值列表
 */
public class RechargeRecordFragment extends FFPayBaseListFragment<RechargeRecordModel.Data.Order> {

    private RefreshableStickyHeaderListView listView;
    /**
     * One entry per loaded order, in load order, holding the key of that order's header in
     * dateHeaders.
     */
    private List<Integer> dateHeaderPositions;
    /**
     * Headers keyed 0..n-1 in creation order, so the last header is at key size()-1.
     */
    private SparseArray<TitleModel> dateHeaders;
    private RechargeRecordAdapter adapter3;
    private BroadcastReceiver orderStatusReceiver;

    @Override
    protected int getLayoutResId() {
        return R.layout.bus_card_recharge_record_list_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        initLists();
        bindViews(contentView);

        setTitle(getString(R.string.recharge_record));
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up orders that changed while another screen was shown.
        refresh();
    }
    

    /**
     * 刷新数据重置列表
     */
    @Override
    protected void refresh() {
        // The lists are reset before the base reload; otherwise new pages would append to stale
        // headers.
        initLists();
        super.refresh();
    }

    private void bindViews(View view) {
        // Depends on adapter3 already being created by createAdapter; the order comes from the
        // item view's tag, and a null tag is ignored.
        listView = (RefreshableStickyHeaderListView) refreshView;
        adapter3.setOnItemClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                RechargeRecordModel.Data.Order order = (RechargeRecordModel.Data.Order) v.getTag();
                if (order != null) {
                    String url = H5Pages.MY_TRANSIT_ORDER_DETAIL.getUrl(order.getOrderNo());
                    H5Activity.start(getContext(), url, true);
                }
            }
        });
    }

    @Override
    protected DataLoader<RechargeRecordModel.Data.Order> createDataLoader() {
        return new DataLoader<RechargeRecordModel.Data.Order>() {

            @Override
            protected List<RechargeRecordModel.Data.Order> loadData(int pageIndex, int pageSize) {
                // Page size is passed before page index; a null model, a failed response or null
                // data yields null.
                RechargeRecordModel model = RechargeOrderApi.queryRechargeOrders(pageSize, pageIndex);
                if (null != model && model.isSuccess() && null != model.getData()) {
                    return model.getData().getOrderList();
                }
                return null;
            }
        };
    }

    @Override
    protected void onDataLoaded(int curPageIndex, int curPageSize, List<RechargeRecordModel.Data.Order> resultList) {
        super.onDataLoaded(curPageIndex, curPageSize, resultList);
        // Headers are only built while attached, since getDateLabel needs getString.
        if (isAdded()) {
            addOrderItems(resultList);
        }
    }

    /**
     * For each order a header is added only when its month label differs from the last header's.
     * Example: orders in this month, this month, then an earlier month give headers {0:this month,
     * 1:that month} and positions [0,0,1]. Non-adjacent orders with the same label get separate
     * headers. transTime must parse as a long, or Long.parseLong throws NumberFormatException.
     */
    private void addOrderItems(List<RechargeRecordModel.Data.Order> orderList) {

        if (null != orderList) {
            for (RechargeRecordModel.Data.Order model : orderList) {
                long transTime = Long.parseLong(model.getTransTime());

                if (!isSameDateAsLast(transTime)) {
                    addDateHeader(transTime);
                }
                dateHeaderPositions.add(dateHeaders.size() - 1);
            }
        }

        // Called with a null page too, which just re-passes the current headers.
        adapter3.setHeaders(dateHeaders, dateHeaderPositions);
    }

    private void addDateHeader(long transTime) {
        String dateLabel = getDateLabel(transTime);
        TitleModel dateHeader = new TitleModel(dateLabel);
        dateHeaders.append(dateHeaders.size(), dateHeader);
    }

    private String getDateLabel(long transTime) {
        String dateLabel = "";
        // Label precedence: the current month gives the this_month string, another month of this
        // year gives a month-only format, and anything older gives year and month.
        if (TimeUtils.isThisMonth(transTime)) {
            dateLabel = getString(R.string.this_month);
        } else if (TimeUtils.isThisYear(transTime)) {
            dateLabel = DateFormatUtils.formatMonth(transTime);
        } else {
            dateLabel = DateFormatUtils.formatYearMonth(transTime);
        }
        return dateLabel;
    }

    private boolean isSameDateAsLast(long transTime) {
        TitleModel dateHeader = getLastDateHeader();
        // No header yet means the first order always starts a new group.
        if (dateHeader == null) {
            return false;
        } else {
            String lastDateLabel = dateHeader.getTitle();
            String dateLabel = getDateLabel(transTime);
            return dateLabel.equals(lastDateLabel);
        }
    }

    private TitleModel getLastDateHeader() {
        return dateHeaders.size() == 0 ? null : dateHeaders.get(dateHeaders.size() - 1);
    }
    
    @Override
    protected BaseListAdapter<RechargeRecordModel.Data.Order> createAdapter() {
        adapter3 = new RechargeRecordAdapter();
        return adapter3;
    }

    private void initLists() {
        dateHeaderPositions = new ArrayList<Integer>();
        // SparseArray keys are header indexes, not list positions.
        dateHeaders = new SparseArray<TitleModel>();
    }
    
    @Override
    protected int getFirstPageIndex() {
        // Pages are numbered from 1 for RechargeOrderApi.
        return 1;
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        registerOrderReceiver();
    }
    
    @Override
    public void onDetach() {
        // Unregistered before super.onDetach so getContext is still available for
        // LocalBroadcastManager.
        unregisterOrderReceiver();
        super.onDetach();
    }
    
    private void registerOrderReceiver() {
        // The null check keeps a second attach from registering a second receiver.
        if (null == orderStatusReceiver) {
            IntentFilter filter = new IntentFilter("com.galvalio.intent.action.ORDER_STATUS_CHANGED");
            orderStatusReceiver = new OrderStatusReceiver();
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(orderStatusReceiver, filter);
        }
    }
    
    private void unregisterOrderReceiver() {
        if (null != orderStatusReceiver) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(orderStatusReceiver);
            orderStatusReceiver = null;
        }
    }
    
    class OrderStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
        
    }
    
}
